package lib.extend.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import lib.extend.util.view.ViewUtil;

/**
 * Dialog base. The whole setup runs inside the constructor: initData(), the layout of
 * getContentViewId(), findViews(), setViewsValue(); so setters of a subclass work right after
 * new. The window has no title and a transparent background: the layout draws the dialog.
 */
public abstract class DialogEx extends Dialog implements View.OnClickListener
{
    private OnDialogListener mListener;

    public DialogEx(Context context)
    {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initData();
        setContentView(getContentViewId());
        findViews();
        setViewsValue();
    }

    public abstract int getContentViewId();

    public abstract void initData();

    public abstract void findViews();

    public abstract void setViewsValue();

    @Override
    public void onClick(View v)
    {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id)
    {
        return (T) findViewById(id);
    }

    public void setOnClickListener(int id)
    {
        setOnClickListener(findViewById(id));
    }

    public void setOnClickListener(View v)
    {
        if (v != null)
        {
            v.setOnClickListener(this);
        }
    }

    /**
     * A tap on this view dismisses the dialog.
     */
    public void setDismissClicker(int viewId)
    {
        View v = findViewById(viewId);
        if (v != null)
        {
            v.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    dismiss();
                }
            });
        }
    }

    public void setListener(OnDialogListener listener)
    {
        mListener = listener;
    }

    /**
     * Passes args to the listener, if any.
     */
    protected void callback(Object... args)
    {
        if (mListener != null)
        {
            mListener.callback(args);
        }
    }

    public void setDimAmount(float amount)
    {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(amount);
    }

    public void showView(View v)
    {
        ViewUtil.showView(v);
    }

    public void goneView(View v)
    {
        ViewUtil.goneView(v);
    }

    public void hideView(View v)
    {
        ViewUtil.hideView(v);
    }

    public interface OnDialogListener
    {
        public void callback(Object... args);
    }
}
