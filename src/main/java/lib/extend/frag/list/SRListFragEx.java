package lib.extend.frag.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONException;

import java.util.List;

import lib.extend.adapter.MultiAdapterEx;
import lib.extend.adapter.ViewHolderEx;
import lib.extend.config.AppConfig;
import lib.extend.frag.FragEx;
import lib.extend.network.resp.IListResponse;
import lib.extend.widget.list.SRListWidget;
import lib.network.model.NetworkResponse;

/**
 * Pull-to-refresh list fragment. Every refresh calls getDataFromNet(); the reply is parsed by
 * parseNetworkResponse() and a succeeded IListResponse becomes the list's data. The first load
 * uses AppConfig's initial refresh way, at the first onVisible() when lazy.
 */
public abstract class SRListFragEx<T> extends FragEx
{
    private final SRListWidget<T> mListWidget = new SRListWidget<>();

    private boolean mFirstLoadPending;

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
        return SRListWidget.createLayout(inflater.getContext());
    }

    @Override
    public void initData()
    {
    }

    @Override
    public void findViews()
    {
        mListWidget.findViews(getDecorView());
    }

    @Override
    public void setViewsValue()
    {
        mListWidget.setViewsValue(mListWidget.isAdapterNull() ? createAdapter() : mListWidget.getAdapter(),
                getFooterEmptyView(), new SwipeRefreshLayout.OnRefreshListener()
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
                        SRListFragEx.this.onItemClick(v, position);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        mFirstLoadPending = true;
        if (!useLazyLoad())
        {
            firstLoad();
        }
        return v;
    }

    @Override
    protected void onVisible()
    {
        super.onVisible();
        if (mFirstLoadPending && getDecorView() != null)
        {
            firstLoad();
        }
    }

    private void firstLoad()
    {
        mFirstLoadPending = false;
        refresh(AppConfig.getInitRefreshWay());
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
