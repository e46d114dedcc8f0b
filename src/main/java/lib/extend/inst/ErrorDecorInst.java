/*
 * Concrete error decor that supplies R.layout.layout_net_error as its content layout, looks up no
 * views, and in setViewsValue passes itself to setOnRetryClick as the retry handler.
 */
package lib.extend.inst;

import android.content.Context;
import android.util.AttributeSet;

import lib.extend.R;
import lib.extend.decor.ErrorDecorEx;

public class ErrorDecorInst extends ErrorDecorEx
{
    public ErrorDecorInst(Context context)
    {
        super(context);
    }

    public ErrorDecorInst(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public int getContentViewId()
    {
        return R.layout.layout_net_error;
    }

    @Override
    public void findViews()
    {
    }

    @Override
    public void setViewsValue()
    {
        setOnRetryClick(this);
    }
}
