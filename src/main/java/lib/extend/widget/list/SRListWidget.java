package lib.extend.widget.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import lib.extend.R;
import lib.extend.adapter.MultiAdapterEx;
import lib.extend.adapter.ViewHolderEx;
import lib.extend.view.swipeRefresh.SRListLayout;

/**
 * The pull-to-refresh list of SRListFragEx and SRListActivityEx: the SRListLayout with id
 * sr_list_layout, its adapter, and the empty view, shown when data set comes empty (inside the
 * view with id list_empty_view if there is one, else as the list's footer).
 */
public class SRListWidget<T>
{
    private SRListLayout mLayout;

    private ViewGroup mEmptyContainer;

    private View mEmptyView;

    private MultiAdapterEx<T, ? extends ViewHolderEx> mAdapter;

    public static SRListLayout createLayout(android.content.Context context)
    {
        SRListLayout layout = new SRListLayout(context);
        layout.setId(R.id.sr_list_layout);
        return layout;
    }

    public void findViews(View root)
    {
        mLayout = root.findViewById(R.id.sr_list_layout);
        mEmptyContainer = root.findViewById(R.id.list_empty_view);
    }

    public boolean isAdapterNull()
    {
        return mAdapter == null;
    }

    /**
     * Binds adapter, empty view and listeners; clicks report the position in the data.
     */
    public void setViewsValue(MultiAdapterEx<T, ? extends ViewHolderEx> adapter, View emptyView,
            SwipeRefreshLayout.OnRefreshListener refreshListener, final OnItemClickListener clickListener)
    {
        mAdapter = adapter;
        final ListView lv = mLayout.getListView();
        if (emptyView != null && mEmptyView == null)
        {
            mEmptyView = emptyView;
            if (mEmptyContainer != null)
            {
                mEmptyContainer.addView(emptyView);
            }
            else
            {
                FrameLayout footer = new FrameLayout(lv.getContext());
                footer.addView(emptyView);
                lv.addFooterView(footer, null, false);
            }
        }
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                clickListener.onItemClick(view, position - lv.getHeaderViewsCount());
            }
        });
        mLayout.setOnRefreshListener(refreshListener);
        // The empty view waits for the first data.
        if (mEmptyContainer != null)
        {
            mEmptyContainer.setVisibility(View.GONE);
        }
        else if (mEmptyView != null)
        {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    public void setData(List<T> data)
    {
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
        updateEmpty();
    }

    public T getItem(int position)
    {
        return mAdapter.getItem(position);
    }

    public MultiAdapterEx<T, ? extends ViewHolderEx> getAdapter()
    {
        return mAdapter;
    }

    public void setRefreshing(boolean refreshing)
    {
        if (mLayout != null)
        {
            mLayout.setRefreshing(refreshing);
        }
    }

    private void updateEmpty()
    {
        int visibility = mAdapter.isEmpty() ? View.VISIBLE : View.GONE;
        if (mEmptyContainer != null)
        {
            mEmptyContainer.setVisibility(visibility);
        }
        else if (mEmptyView != null)
        {
            mEmptyView.setVisibility(visibility);
        }
    }

    public interface OnItemClickListener
    {
        public void onItemClick(View v, int position);
    }
}
