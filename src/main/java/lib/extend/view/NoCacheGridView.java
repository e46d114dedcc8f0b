package lib.extend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * A GridView as tall as all its rows, for use inside a scroll view.
 */
public class NoCacheGridView extends GridView
{
    public NoCacheGridView(Context context)
    {
        super(context);
    }

    public NoCacheGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NoCacheGridView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int expand = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expand);
    }
}
