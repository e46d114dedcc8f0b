package lib.extend.form;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import lib.extend.adapter.ViewHolderEx;
import lib.extend.model.EVal;
import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;

/**
 * One item of a form: its values (TFormElem) and its view, bound through the holder VH. The form
 * screen puts itself under host, then calls setAttrs, which runs init(vh) and refresh(vh). Items
 * are visible until hide().
 */
public abstract class FormItemEx<VH extends ViewHolderEx> extends EVal<FormItemEx.TFormElem>
{
    public enum TFormElem
    {
        /** the form activity */
        host,
        /** the caller's key of the item */
        related,
        val, text, enable, hint, visible, name, toast,
        /** List<String> */
        data,
        limit, mode
    }

    private VH mHolder;

    private int mPosition;

    private OnFormViewClickListener mListener;

    public FormItemEx()
    {
        put(TFormElem.visible, true);
    }

    public abstract int getContentViewResId();

    public abstract boolean check();

    public int getType()
    {
        return 0;
    }

    public void setAttrs(VH vh, int position, OnFormViewClickListener listener)
    {
        mHolder = vh;
        mPosition = position;
        mListener = listener;
        init(vh);
        refresh(vh);
    }

    protected void init(VH vh)
    {
    }

    public void refresh()
    {
        if (mHolder != null)
        {
            refresh(mHolder);
        }
    }

    protected void refresh(VH vh)
    {
    }

    public void show()
    {
        put(TFormElem.visible, true);
        if (mHolder != null)
        {
            mHolder.getConvertView().setVisibility(View.VISIBLE);
        }
    }

    public void hide()
    {
        put(TFormElem.visible, false);
        if (mHolder != null)
        {
            mHolder.getConvertView().setVisibility(View.GONE);
        }
    }

    /**
     * @return true when the item handled the click itself
     */
    public boolean onItemClick(Activity host, View v)
    {
        return false;
    }

    /**
     * A result for this item: the request code is its position.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        onActivityResult(requestCode, data);
    }

    protected void onActivityResult(int requestCode, Intent data)
    {
    }

    /**
     * A tap on v reaches the form's onViewClick with this item's position and tag.
     */
    protected void setOnViewClickListener(View v, final Object tag)
    {
        v.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (mListener != null)
                {
                    mListener.onViewClick(view, mPosition, tag);
                }
            }
        });
    }

    public VH getHolder()
    {
        return mHolder;
    }

    public int getPosition()
    {
        return mPosition;
    }

    /**
     * The host activity.
     */
    public Context getContext()
    {
        return getObject(TFormElem.host);
    }

    protected void startActivityForResult(Intent intent, int requestCode)
    {
        Activity host = getObject(TFormElem.host);
        host.startActivityForResult(intent, requestCode);
    }

    protected void showToast(String msg)
    {
        ToastUtil.makeToast(msg);
    }

    protected void showToast(int resId)
    {
        ToastUtil.makeToast(resId);
    }

    protected boolean isEmpty(String s)
    {
        return TextUtil.isEmpty(s);
    }
}
