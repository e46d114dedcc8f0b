package lib.extend.adapter;

import android.util.SparseArray;
import android.view.View;

import lib.extend.adapter.interfaces.IViewHolder;

/**
 * Holds a row's convert view; getView caches each looked-up child by id.
 */
public class ViewHolderEx implements IViewHolder
{
    private final View mConvertView;

    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolderEx(View convertView)
    {
        mConvertView = convertView;
    }

    public View getConvertView()
    {
        return mConvertView;
    }

    public View getView(int id)
    {
        View v = mViews.get(id);
        if (v == null)
        {
            v = mConvertView.findViewById(id);
            mViews.put(id, v);
        }
        return v;
    }

    public View findViewById(int id)
    {
        return mConvertView.findViewById(id);
    }
}
