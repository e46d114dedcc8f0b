package lib.extend.activity.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONException;

import java.util.List;

import lib.extend.activity.ActivityEx;
import lib.extend.adapter.MultiAdapterEx;
import lib.extend.adapter.ViewHolderEx;
import lib.extend.config.AppConfig;
import lib.extend.network.resp.IListResponse;
import lib.extend.widget.list.SRListWidget;
import lib.network.model.NetworkResponse;

/**
 * Pull-to-refresh list screen, the activity twin of SRListFragEx: every refresh calls
 * getDataFromNet(), a succeeded IListResponse from parseNetworkResponse() becomes the data, and
 * the first load uses AppConfig's initial refresh way.
 */
public abstract class SRListActivityEx<T> extends ActivityEx
{
    private final SRListWidget<T> mListWidget = new SRListWidget<>();

    public abstract MultiAdapterEx<T, ? extends ViewHolderEx> createAdapter();

    public abstract void getDataFromNet();

    public abstract IListResponse<T> parseNetworkResponse(int what, String text) throws JSONException;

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
        return SRListWidget.createLayout(this);
    }

    @Override
    public void findViews()
    {
        mListWidget.findViews(getWindow().getDecorView());
    }

    @Override
    public void setViewsValue()
    {
        boolean first = mListWidget.isAdapterNull();
        mListWidget.setViewsValue(first ? createAdapter() : mListWidget.getAdapter(), getFooterEmptyView(),
                new SwipeRefreshLayout.OnRefreshListener()
                {
                    @Override
                    public void onRefresh()
                    {
                        getDataFromNet();
                    }
                }, new SRListWidget.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(View v, int position)
                    {
                        SRListActivityEx.this.onItemClick(v, position);
                    }
                });
        if (first)
        {
            refresh(AppConfig.getInitRefreshWay());
        }
    }

    /**
     * Shown while the list is empty; none by default.
     */
    public View getFooterEmptyView()
    {
        return null;
    }

    public void onItemClick(View v, int position)
    {
    }

    public T getItem(int position)
    {
        return mListWidget.getItem(position);
    }

    public void setData(List<T> data)
    {
        mListWidget.setData(data);
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse response) throws Exception
    {
        return parseNetworkResponse(what, response.getText());
    }

    /**
     * A succeeded IListResponse becomes the data; a failed one is toasted.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onNetworkSuccess(int what, Object result)
    {
        stopRefresh();
        if (result instanceof IListResponse)
        {
            IListResponse<T> resp = (IListResponse<T>) result;
            if (resp.isSucceed())
            {
                setData(resp.getData());
            }
            else
            {
                showToast(resp.getError());
            }
        }
    }

    @Override
    public void swipeRefresh()
    {
        mListWidget.setRefreshing(true);
        getDataFromNet();
    }

    @Override
    public void stopSwipeRefresh()
    {
        mListWidget.setRefreshing(false);
    }

    @Override
    public void embedRefresh()
    {
        super.embedRefresh();
        getDataFromNet();
    }

    @Override
    public void dialogRefresh()
    {
        super.dialogRefresh();
        getDataFromNet();
    }
}
