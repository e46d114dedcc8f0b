package lib.extend.activity.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import lib.extend.R;
import lib.extend.activity.ActivityEx;
import lib.extend.adapter.MultiAdapterEx;
import lib.extend.adapter.ViewHolderEx;

/**
 * A screen with one list (the view with id list; without a layout of its own the content is just
 * such a ListView). Data may be set before the views exist.
 */
public abstract class ListActivityEx<T> extends ActivityEx
{
    private ListView mListView;

    private MultiAdapterEx<T, ? extends ViewHolderEx> mAdapter;

    public abstract MultiAdapterEx<T, ? extends ViewHolderEx> createAdapter();

    @Override
    public int getContentViewId()
    {
        return 0;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent)
    {
        if (getContentViewId() != 0)
        {
            return super.createContentView(inflater, parent);
        }
        ListView lv = new ListView(this);
        lv.setId(R.id.list);
        return lv;
    }

    @Override
    public void findViews()
    {
        mListView = findView(R.id.list);
    }

    @Override
    public void setViewsValue()
    {
        mListView.setAdapter(getAdapter());
        View empty = findView(R.id.list_empty_view);
        if (empty != null)
        {
            mListView.setEmptyView(empty);
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                ListActivityEx.this.onItemClick(view, position - mListView.getHeaderViewsCount());
            }
        });
    }

    public MultiAdapterEx<T, ? extends ViewHolderEx> getAdapter()
    {
        if (mAdapter == null)
        {
            mAdapter = createAdapter();
        }
        return mAdapter;
    }

    public void setData(List<T> data)
    {
        getAdapter().setData(data);
        getAdapter().notifyDataSetChanged();
    }

    public T getItem(int position)
    {
        return getAdapter().getItem(position);
    }

    public void onItemClick(View v, int position)
    {
    }
}
