/*
 * An abstract fragment base that shows a grouped, expandable list by handing nearly all work to
 * one GroupListWidget it owns. The widget is built with this fragment as its listener, so it calls
 * back into the hooks here for the adapter, the header, footer and empty views, and click events.
 * The fragment lifecycle drives the widget in order: findViews passes the decor view and the
 * created views, setViewsValue supplies the adapter and configures the list, and onDestroy
 * forwards teardown. Flat-list callbacks from the listener interface are sealed as empty finals,
 * so subclasses work through group and child positions.
 */
package lib.extend.frag.list;

import android.view.View;
import android.widget.ExpandableListView;

import java.util.List;

import lib.extend.R;
import lib.extend.adapter.MultiGroupAdapterEx;
import lib.extend.adapter.ViewHolderEx;
import lib.extend.adapter.interfaces.OnAdapterClickListener;
import lib.extend.ex.TitleBarEx;
import lib.extend.frag.FragEx;
import lib.extend.view.FloatingGroupListView;
import lib.extend.widget.list.GroupListWidget;
import lib.extend.widget.list.OnGroupListWidgetListener;
import lib.extend.widget.list.mix.MixOnScrollListener;

public abstract class GroupListFragEx<T> extends FragEx implements
        OnGroupListWidgetListener<T>
{
    /**
     * Created along with the fragment and given this fragment as its listener. It holds the data,
     * adapter and list view, and every data and view method below simply forwards to it.
     */
    private GroupListWidget<T> mListWidget = new GroupListWidget<T>(this);

    @Override
    public int getContentViewId()
    {
        return R.layout.group_list_layout;
    }

    @Override
    public int getListViewResId()
    {
        return R.id.group_list;
    }

    @Override
    public void findViews()
    {
        // The header, footer and empty views are created each time this runs. The defaults below
        // return null, so the widget gets nulls unless a subclass overrides them. The list itself
        // is looked up by getListViewResId inside the decor view.
        mListWidget.findViews(getDecorView(), getListViewResId(),
                createHeaderView(), createFooterView(), createEmptyView());
    }

    @Override
    public void setViewsValue()
    {
        // The adapter is created only when the widget has none. Later calls reuse the existing
        // adapter and its data instead of asking createAdapter for a new one.
        if (mListWidget.isAdapterNull())
        {
            mListWidget.createAdapter(createAdapter());
        }

        mListWidget.setViewsValue();
    }

    @Override
    public abstract MultiGroupAdapterEx<T, ? extends ViewHolderEx> createAdapter();

    @SuppressWarnings("unchecked")
    public MultiGroupAdapterEx<T, ? extends ViewHolderEx> getAdapter()
    {
        // The widget returns the adapter under a looser type. This cast restores the type that
        // createAdapter produced, since that object is what the widget stores.
        return (MultiGroupAdapterEx<T, ? extends ViewHolderEx>) mListWidget.getAdapter();
    }

    @Override
    public View createHeaderView()
    {
        return null;
    }

    @Override
    public View createFooterView()
    {
        return null;
    }

    @Override
    public View createEmptyView()
    {
        return null;
    }

    /**
     * Empty hook for the widget's data-change callback. Override it to react after the list data
     * changes.
     */
    @Override
    public void onDataSetChanged()
    {

    }

    @Override
    public boolean needDelayAddEmptyView()
    {
        // The default of false tells the widget not to delay adding the empty view.
        return false;
    }

    @Deprecated
    @Override
    public final void onItemClick(View v, int realPosition)
    {

    }

    @Deprecated
    @Override
    public final void onItemLongClick(View v, int realPosition)
    {

    }

    @Override
    public void onGroupLongClick(int realGroupPosition)
    {

    }

    @Override
    public void onChildLongClick(int realGroupPosition, int realChildPosition)
    {

    }

    @Override
    public void onHeaderClick(View v)
    {

    }

    @Override
    public void onFooterClick(View v)
    {

    }

    public void getDataFromNet()
    {

    }

    @Override
    public boolean enableLongClick()
    {
        // Long-click handling is off by default. A subclass returns true to opt in and overrides
        // onGroupLongClick or onChildLongClick.
        return false;
    }

    public int getGroupCount()
    {
        return mListWidget.getGroupCount();
    }

    public int getChildrenCount(int groupPosition)
    {
        return mListWidget.getChildrenCount(groupPosition);
    }

    public int getHeaderViewPosition()
    {
        return mListWidget.getHeaderViewPosition();
    }

    public void invalidate()
    {
        mListWidget.invalidate();
    }

    public int getItemRealPosition(int position)
    {
        return mListWidget.getItemRealPosition(position);
    }

    public boolean isEmpty()
    {
        return mListWidget.isEmpty();
    }

    public void setSelectedGroup(int groupPosition)
    {
        mListWidget.setSelectedGroup(groupPosition);
    }

    public void hideFooterView()
    {
        mListWidget.hideFooterView();
    }

    public void showFooterView()
    {
        mListWidget.showFooterView();
    }

    @Deprecated
    @Override
    public int getCount()
    {
        // Always returns 0, whatever the data holds. Use getGroupCount and getChildrenCount for
        // real sizes.
        return 0;
    }

    public void setData(List<T> list)
    {
        mListWidget.setData(list);
    }

    public void addItem(T item)
    {
        mListWidget.addItem(item);
    }

    public T getGroup(int groupPosition)
    {
        return mListWidget.getGroup(groupPosition);
    }

    public Object getChild(int groupPosition, int childPosition)
    {
        return mListWidget.getChild(groupPosition, childPosition);
    }

    public boolean isGroupExpanded(int groupPosition)
    {
        return mListWidget.isGroupExpanded(groupPosition);
    }

    public void expandAllGroup()
    {
        mListWidget.expandAllGroup();
    }

    public void expandGroup(int groupPosition)
    {
        mListWidget.expandGroup(groupPosition);
    }

    public void collapseAllGroup()
    {
        mListWidget.collapseAllGroup();
    }

    public void collapseGroup(int groupPosition)
    {
        mListWidget.collapseGroup(groupPosition);
    }

    public void showHeaderView()
    {
        mListWidget.showHeaderView();
    }

    public void hideHeaderView()
    {
        mListWidget.hideHeaderView();
    }

    public void setExpandSingle()
    {
        mListWidget.setExpandSingle();
    }

    public void setOnGroupAdapterClickListener(
            MultiGroupAdapterEx.OnGroupAdapterClickListener listener)
    {
        mListWidget.setOnGroupAdapterClickListener(listener);
    }

    public void setOnChildAdapterClickListener(
            MultiGroupAdapterEx.OnChildAdapterClickListener listener)
    {
        mListWidget.setOnChildAdapterClickListener(listener);
    }

    public void setFloatingGroupEnabled(boolean enabled)
    {
        mListWidget.setFloatingGroupEnabled(enabled);
    }
    
    public void addEmptyViewIfNoNull()
    {
        mListWidget.addEmptyViewIfNoNull();
    }

    public void addItem(int position, T item)
    {
        mListWidget.addItem(position, item);
    }

    public void addAll(int position, List<T> list)
    {
        mListWidget.addAll(position, list);
    }

    public void addAll(List<T> list)
    {
        mListWidget.addAll(list);
    }
    
    public void remove(int position)
    {
        mListWidget.remove(position);
    }

    public void remove(T item)
    {
        mListWidget.remove(item);
    }
    
    public void removeAll()
    {
        mListWidget.removeAll();
    }
    
    public List<T> getData()
    {
        return mListWidget.getData();
    }

    public int getLastItemPosition()
    {
        return mListWidget.getLastItemPosition();
    }

    public T getItem(int position)
    {
        return mListWidget.getItem(position);
    }

    public void setOnScrollListener(MixOnScrollListener onScrollListener)
    {
        mListWidget.setOnScrollListener(onScrollListener);
    }

    public int getFirstVisiblePosition()
    {
        return mListWidget.getFirstVisiblePosition();
    }

    public View getChildAt(int position)
    {
        return mListWidget.getChildAt(position);
    }

    @Deprecated
    public void setSelection(int position)
    {
        // Kept for flat-list callers. setSelectedGroup selects by group position instead.
        mListWidget.setSelection(position);
    }

    public void smoothScrollToPosition(int position)
    {
        mListWidget.smoothScrollToPosition(position);
    }

    @Override
    public void onDestroy()
    {
        // The fragment's own teardown runs before the widget releases its resources.
        super.onDestroy();
        mListWidget.onDestroy();
    }

    public void setTitleBarAutoAlphaByScroll(int alphaHeight,
            TitleBarEx titleBar)
    {
        mListWidget.setTitleBarAutoAlphaByScroll(alphaHeight, titleBar);
    }

    public void setDividerHeight(int dividerHeight)
    {
        mListWidget.setDividerHeight(dividerHeight);
    }

    public ViewHolderEx getGroupCacheViewHolder(int groupPosition)
    {
        return mListWidget.getGroupCacheViewHolder(groupPosition);
    }

    protected GroupListWidget<T> getListWidget()
    {
        // Gives subclasses direct access to widget operations that this class does not wrap.
        return mListWidget;
    }

    protected FloatingGroupListView getLv()
    {
        return mListWidget.getLv();
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
            int groupPosition, long id)
    {
        // Returning false follows the ExpandableListView click convention of leaving the event
        // unhandled. That lets the default expand or collapse run when this result reaches the
        // list.
        return false;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
            int groupPosition, int childPosition, long id)
    {
        // Returning false reports the child click as unhandled. Override it and return true to
        // consume the click.
        return false;
    }

    @Deprecated
    @Override
    public final void setOnAdapterClickListener(
            OnAdapterClickListener l)
    {}
}
