package lib.extend.widget.list;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import java.util.List;

import lib.extend.adapter.MultiGroupAdapterEx;
import lib.extend.adapter.ViewHolderEx;
import lib.extend.adapter.interfaces.IAdapter;
import lib.extend.ex.TitleBarEx;
import lib.extend.fitter.DpFitter;
import lib.extend.view.FloatingGroupListView;
import lib.extend.widget.list.mix.MixOnScrollListener;

/**
 * The grouped list behind GroupListFragEx: a FloatingGroupListView with optional header, footer
 * and empty view, and a MultiGroupAdapterEx over the groups. Built without views (the views come
 * in findViews); all callbacks go to the OnGroupListWidgetListener.
 */
public class GroupListWidget<T>
{
    private final OnGroupListWidgetListener<T> mListener;

    private FloatingGroupListView mLv;
    private MultiGroupAdapterEx<T, ? extends ViewHolderEx> mAdapter;
    private View mHeader;
    private View mFooter;
    private View mEmptyView;
    private FrameLayout mEmptyHolder;
    private boolean mExpandSingle;
    private MixOnScrollListener mScrollListener;
    private TitleBarEx mAlphaTitleBar;
    private int mAlphaHeight;

    public GroupListWidget(OnGroupListWidgetListener<T> listener)
    {
        mListener = listener;
    }

    public void findViews(View decor, int listResId, View header, View footer, View empty)
    {
        mLv = decor.findViewById(listResId);
        mHeader = header;
        mFooter = footer;
        mEmptyView = empty;
        if (header != null)
        {
            mLv.addHeaderView(header);
        }
        if (footer != null)
        {
            mLv.addFooterView(footer);
        }
        mLv.setOnGroupClickListener(mListener);
        mLv.setOnChildClickListener(mListener);
        mLv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
        {
            @Override
            public void onGroupExpand(int groupPosition)
            {
                if (mExpandSingle)
                {
                    for (int i = 0; i < getGroupCount(); i++)
                    {
                        if (i != groupPosition)
                        {
                            mLv.collapseGroup(i);
                        }
                    }
                }
            }
        });
        mLv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
        {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
            {
                if (!mListener.enableLongClick())
                {
                    return false;
                }
                long packed = mLv.getExpandableListPosition(position);
                int group = ExpandableListView.getPackedPositionGroup(packed);
                if (ExpandableListView.getPackedPositionType(packed) == ExpandableListView.PACKED_POSITION_TYPE_CHILD)
                {
                    mListener.onChildLongClick(group, ExpandableListView.getPackedPositionChild(packed));
                }
                else if (ExpandableListView.getPackedPositionType(packed) == ExpandableListView.PACKED_POSITION_TYPE_GROUP)
                {
                    mListener.onGroupLongClick(group);
                }
                return true;
            }
        });
        mLv.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                if (mScrollListener != null)
                {
                    mScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visibleCount, int totalCount)
            {
                if (mAlphaTitleBar != null && mAlphaTitleBar.getBackground() != null && view.getChildCount() > 0)
                {
                    int y = first == 0 ? -view.getChildAt(0).getTop() : mAlphaHeight;
                    mAlphaTitleBar.getBackground().setAlpha((int) (Math.min(1f, (float) y / mAlphaHeight) * 0xff));
                }
                if (mScrollListener != null)
                {
                    mScrollListener.onScroll(view, first, visibleCount, totalCount);
                }
            }
        });
    }

    public boolean isAdapterNull()
    {
        return mAdapter == null;
    }

    public void createAdapter(MultiGroupAdapterEx<T, ? extends ViewHolderEx> adapter)
    {
        mAdapter = adapter;
    }

    public void setViewsValue()
    {
        if (!mListener.needDelayAddEmptyView())
        {
            addEmptyViewIfNoNull();
        }
        mLv.setAdapter(mAdapter);
    }

    public IAdapter<T> getAdapter()
    {
        return mAdapter;
    }

    public FloatingGroupListView getLv()
    {
        return mLv;
    }

    //	<editor-fold desc="groups">
    public int getGroupCount()
    {
        return mAdapter.getGroupCount();
    }

    public int getChildrenCount(int groupPosition)
    {
        return mAdapter.getChildrenCount(groupPosition);
    }

    public T getGroup(int groupPosition)
    {
        return mAdapter.getGroup(groupPosition);
    }

    public Object getChild(int groupPosition, int childPosition)
    {
        return mAdapter.getChild(groupPosition, childPosition);
    }

    public boolean isGroupExpanded(int groupPosition)
    {
        return mLv.isGroupExpanded(groupPosition);
    }

    public void expandAllGroup()
    {
        for (int i = 0; i < getGroupCount(); i++)
        {
            mLv.expandGroup(i);
        }
    }

    public void expandGroup(int groupPosition)
    {
        mLv.expandGroup(groupPosition);
    }

    public void collapseAllGroup()
    {
        for (int i = 0; i < getGroupCount(); i++)
        {
            mLv.collapseGroup(i);
        }
    }

    public void collapseGroup(int groupPosition)
    {
        mLv.collapseGroup(groupPosition);
    }

    /**
     * From now on, expanding a group collapses the others.
     */
    public void setExpandSingle()
    {
        mExpandSingle = true;
    }

    public void setSelectedGroup(int groupPosition)
    {
        mLv.setSelectedGroup(groupPosition);
    }

    /**
     * The holder of the group's row while it is on screen, else null.
     */
    public ViewHolderEx getGroupCacheViewHolder(int groupPosition)
    {
        int flat = mLv.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition));
        View row = mLv.getChildAt(flat - mLv.getFirstVisiblePosition());
        return row == null || !(row.getTag() instanceof ViewHolderEx) ? null : (ViewHolderEx) row.getTag();
    }
    //	</editor-fold>

    //	<editor-fold desc="data">
    public void setData(List<T> data)
    {
        mAdapter.setData(data);
        dataChanged();
    }

    public void addItem(T item)
    {
        mAdapter.getData().add(item);
        dataChanged();
    }

    public void addItem(int position, T item)
    {
        mAdapter.getData().add(position, item);
        dataChanged();
    }

    public void addAll(List<T> items)
    {
        mAdapter.getData().addAll(items);
        dataChanged();
    }

    public void addAll(int position, List<T> items)
    {
        mAdapter.getData().addAll(position, items);
        dataChanged();
    }

    public void remove(int position)
    {
        mAdapter.getData().remove(position);
        dataChanged();
    }

    public void remove(T item)
    {
        mAdapter.getData().remove(item);
        dataChanged();
    }

    public void removeAll()
    {
        mAdapter.getData().clear();
        dataChanged();
    }

    private void dataChanged()
    {
        mAdapter.notifyDataSetChanged();
        if (mEmptyView != null)
        {
            mEmptyView.setVisibility(mAdapter.isEmpty() ? View.VISIBLE : View.GONE);
        }
        mListener.onDataSetChanged();
    }

    public List<T> getData()
    {
        return mAdapter.getData();
    }

    public int getLastItemPosition()
    {
        return mAdapter.getGroupCount() - 1;
    }

    public T getItem(int position)
    {
        return mAdapter.getGroup(position);
    }

    public boolean isEmpty()
    {
        return mAdapter == null || mAdapter.isEmpty();
    }

    /**
     * The list position without the header rows.
     */
    public int getItemRealPosition(int position)
    {
        return position - mLv.getHeaderViewsCount();
    }
    //	</editor-fold>

    //	<editor-fold desc="header, footer, empty">
    public int getHeaderViewPosition()
    {
        return mHeader == null ? -1 : 0;
    }

    public void showHeaderView()
    {
        setVisible(mHeader, true);
    }

    public void hideHeaderView()
    {
        setVisible(mHeader, false);
    }

    public void showFooterView()
    {
        setVisible(mFooter, true);
    }

    public void hideFooterView()
    {
        setVisible(mFooter, false);
    }

    private static void setVisible(View v, boolean visible)
    {
        if (v != null)
        {
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Adds the empty view as the list's last row once; it shows while there are no groups.
     */
    public void addEmptyViewIfNoNull()
    {
        if (mEmptyView == null || mEmptyHolder != null)
        {
            return;
        }
        mEmptyHolder = new FrameLayout(mLv.getContext());
        mEmptyHolder.addView(mEmptyView);
        mLv.addFooterView(mEmptyHolder, null, false);
        mEmptyView.setVisibility(isEmpty() ? View.VISIBLE : View.GONE);
    }
    //	</editor-fold>

    //	<editor-fold desc="list view">
    public void invalidate()
    {
        mLv.invalidateViews();
    }

    public void setOnGroupAdapterClickListener(MultiGroupAdapterEx.OnGroupAdapterClickListener l)
    {
        mAdapter.setOnGroupAdapterClickListener(l);
    }

    public void setOnChildAdapterClickListener(MultiGroupAdapterEx.OnChildAdapterClickListener l)
    {
        mAdapter.setOnChildAdapterClickListener(l);
    }

    public void setFloatingGroupEnabled(boolean enabled)
    {
        mLv.setFloatingGroupEnabled(enabled);
    }

    public void setOnScrollListener(MixOnScrollListener l)
    {
        mScrollListener = l;
    }

    public int getFirstVisiblePosition()
    {
        return mLv.getFirstVisiblePosition();
    }

    public View getChildAt(int index)
    {
        return mLv.getChildAt(index);
    }

    public void setSelection(int position)
    {
        mLv.setSelection(position);
    }

    public void smoothScrollToPosition(int position)
    {
        mLv.smoothScrollToPosition(position);
    }

    /**
     * The title bar's background goes from transparent to opaque over the first alphaHeight px of
     * scrolling.
     */
    public void setTitleBarAutoAlphaByScroll(int alphaHeight, TitleBarEx titleBar)
    {
        mAlphaHeight = Math.max(1, alphaHeight);
        mAlphaTitleBar = titleBar;
    }

    public void setDividerHeight(int dp)
    {
        mLv.setDividerHeight(DpFitter.dp(dp));
    }
    //	</editor-fold>

    public void onDestroy()
    {
        mScrollListener = null;
        mAlphaTitleBar = null;
    }
}
