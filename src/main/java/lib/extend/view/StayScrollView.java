package lib.extend.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

/**
 * A scroll view that stays where it is when a child takes focus, instead of scrolling to it.
 */
public class StayScrollView extends ObservableScrollView
{
    public StayScrollView(Context context)
    {
        super(context);
    }

    public StayScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect)
    {
        return 0;
    }
}
