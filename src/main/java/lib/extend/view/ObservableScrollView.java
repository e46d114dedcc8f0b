package lib.extend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll changes to an OnScrollViewListener.
 */
public class ObservableScrollView extends ScrollView
{
    private OnScrollViewListener mListener;

    public ObservableScrollView(Context context)
    {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollViewListener l)
    {
        mListener = l;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy)
    {
        super.onScrollChanged(x, y, oldx, oldy);
        if (mListener != null)
        {
            mListener.onScrollChanged(x, y, oldx, oldy);
        }
    }

    public interface OnScrollViewListener
    {
        public void onScrollChanged(int x, int y, int oldx, int oldy);
    }
}
