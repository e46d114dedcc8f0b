package lib.extend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.extend.AppEx;
import lib.extend.adapter.interfaces.IAdapter;

/**
 * Expandable list adapter over a list of groups T. The subclass says how many children a group
 * has and which object each child is; rows are inflated once and bound through their holders.
 */
public abstract class MultiGroupAdapterEx<T, VH extends ViewHolderEx> extends BaseExpandableListAdapter implements IAdapter<T>
{
    private List<T> mData = new ArrayList<>();

    private Context mContext;

    private OnGroupAdapterClickListener mGroupClickListener;

    private OnChildAdapterClickListener mChildClickListener;

    public abstract int getGroupConvertViewResId();

    public abstract int getChildConvertViewResId();

    protected abstract VH createViewHolder(View convertView, boolean group);

    protected abstract void refreshGroupView(int groupPosition, boolean isExpanded, VH vh);

    protected abstract void refreshChildView(int groupPosition, int childPosition, VH vh);

    @Override
    public abstract int getChildrenCount(int groupPosition);

    @Override
    public abstract Object getChild(int groupPosition, int childPosition);

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        VH vh = holder(convertView, parent, getGroupConvertViewResId(), true);
        refreshGroupView(groupPosition, isExpanded, vh);
        return vh.getConvertView();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        VH vh = holder(convertView, parent, getChildConvertViewResId(), false);
        refreshChildView(groupPosition, childPosition, vh);
        return vh.getConvertView();
    }

    @SuppressWarnings("unchecked")
    private VH holder(View convertView, ViewGroup parent, int layout, boolean group)
    {
        mContext = parent.getContext();
        if (convertView != null)
        {
            return (VH) convertView.getTag();
        }
        View v = LayoutInflater.from(mContext).inflate(layout, parent, false);
        VH vh = createViewHolder(v, group);
        v.setTag(vh);
        return vh;
    }

    public Context getContext()
    {
        return mContext != null ? mContext : AppEx.ct();
    }

    @Override
    public int getGroupCount()
    {
        return mData.size();
    }

    @Override
    public T getGroup(int groupPosition)
    {
        return groupPosition >= 0 && groupPosition < mData.size() ? mData.get(groupPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return childPosition;
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }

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

    public void setOnGroupAdapterClickListener(OnGroupAdapterClickListener l)
    {
        mGroupClickListener = l;
    }

    public void setOnChildAdapterClickListener(OnChildAdapterClickListener l)
    {
        mChildClickListener = l;
    }

    /** A tap on v inside a group row calls the group listener. */
    protected void setOnGroupViewClickListener(final int groupPosition, View v)
    {
        v.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (mGroupClickListener != null)
                {
                    mGroupClickListener.onGroupViewClick(groupPosition, view);
                }
            }
        });
    }

    /** A tap on v inside a child row calls the child listener. */
    protected void setOnChildViewClickListener(final int groupPosition, final int childPosition, View v)
    {
        v.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (mChildClickListener != null)
                {
                    mChildClickListener.onChildViewClick(groupPosition, childPosition, view);
                }
            }
        });
    }

    public interface OnGroupAdapterClickListener
    {
        public void onGroupViewClick(int groupPosition, View v);
    }

    public interface OnChildAdapterClickListener
    {
        public void onChildViewClick(int groupPosition, int childPosition, View v);
    }
}
