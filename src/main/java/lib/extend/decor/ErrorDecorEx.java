package lib.extend.decor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import lib.extend.interfaces.OnRetryClickListener;

/**
 * Error view shown in place of the content. Like a dialog, it inflates getContentViewId(), then
 * runs findViews() and setViewsValue() inside its constructor. A view passed to setOnRetryClick
 * calls the OnRetryClickListener when tapped.
 */
public abstract class ErrorDecorEx extends FrameLayout
{
    private OnRetryClickListener mRetryListener;

    private final View.OnClickListener mRetryClicker = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (mRetryListener != null)
            {
                mRetryListener.onRetryClick();
            }
        }
    };

    public ErrorDecorEx(Context context)
    {
        super(context);
        init();
    }

    public ErrorDecorEx(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        if (getContentViewId() != 0)
        {
            LayoutInflater.from(getContext()).inflate(getContentViewId(), this, true);
        }
        findViews();
        setViewsValue();
    }

    public abstract int getContentViewId();

    public abstract void findViews();

    public abstract void setViewsValue();

    public void setOnRetryClick(int viewId)
    {
        setOnRetryClick(findViewById(viewId));
    }

    public void setOnRetryClick(View v)
    {
        if (v != null)
        {
            v.setOnClickListener(mRetryClicker);
        }
    }

    public void setOnRetryClickListener(OnRetryClickListener l)
    {
        mRetryListener = l;
    }
}
