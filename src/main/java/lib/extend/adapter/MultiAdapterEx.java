package lib.extend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.extend.AppEx;
import lib.extend.adapter.interfaces.IAdapter;
import lib.extend.adapter.interfaces.OnAdapterClickListener;
import lib.extend.fitter.DpFitter;
import lib.extend.util.view.ViewUtil;

/**
 * List adapter over a List<T> with one layout and holder per view type. A row is inflated once;
 * its holder is kept in the view's tag and refreshView binds it. Built without arguments: the
 * context is taken from the list on the first getView.
 */
public abstract class MultiAdapterEx<T, VH extends ViewHolderEx> extends BaseAdapter implements IAdapter<T>
{
    private List<T> mData = new ArrayList<>();

    private Context mContext;

    private OnAdapterClickListener mAdapterClickListener;

    /** Layout of rows of this view type */
    protected abstract int getConvertViewResId(int viewType);

    /** Holder of a new row of this view type */
    protected abstract VH createViewHolder(int viewType, View convertView);

    protected abstract void refreshView(int position, VH vh);

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        mContext = parent.getContext();
        VH vh;
        if (convertView == null)
        {
            int type = getItemViewType(position);
            convertView = LayoutInflater.from(mContext).inflate(getConvertViewResId(type), parent, false);
            vh = createViewHolder(type, convertView);
            convertView.setTag(vh);
        }
        else
        {
            vh = (VH) convertView.getTag();
        }
        refreshView(position, vh);
        return convertView;
    }

    public Context getContext()
    {
        return mContext != null ? mContext : AppEx.ct();
    }

    @Override
    public int getCount()
    {
        return mData.size();
    }

    /**
     * null for a position outside the data.
     */
    @Override
    public T getItem(int position)
    {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * Replaces the data with a copy of data (null = empty); the caller then calls
     * notifyDataSetChanged().
     */
    @Override
    public void setData(List<T> data)
    {
        mData = data == null ? new ArrayList<T>() : new ArrayList<>(data);
    }

    @Override
    public List<T> getData()
    {
        return mData;
    }

    public void add(T item)
    {
        mData.add(item);
    }

    public void add(int position, T item)
    {
        mData.add(position, item);
    }

    public void addAll(List<T> items)
    {
        mData.addAll(items);
    }

    public void addAll(int position, List<T> items)
    {
        mData.addAll(position, items);
    }

    public void remove(int position)
    {
        mData.remove(position);
    }

    public void remove(T item)
    {
        mData.remove(item);
    }

    public void removeAll()
    {
        mData.clear();
    }

    public int getLastItemPosition()
    {
        return mData.size() - 1;
    }

    public int fitDp(float dp)
    {
        return DpFitter.dp(dp);
    }

    public void showView(View v)
    {
        ViewUtil.showView(v);
    }

    public void goneView(View v)
    {
        ViewUtil.goneView(v);
    }

    public void setOnAdapterClickListener(OnAdapterClickListener l)
    {
        mAdapterClickListener = l;
    }

    /**
     * A tap on v calls onViewClick(position, v).
     */
    protected void setOnViewClickListener(final int position, View v)
    {
        if (v == null)
        {
            return;
        }
        v.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onViewClick(position, view);
            }
        });
    }

    /**
     * Passes the click to the OnAdapterClickListener by default.
     */
    protected void onViewClick(int position, View v)
    {
        if (mAdapterClickListener != null)
        {
            mAdapterClickListener.onAdapterClick(position, v);
        }
    }
}
