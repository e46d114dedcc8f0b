package lib.extend.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import lib.extend.R;
import lib.extend.config.AppConfig;
import lib.extend.decor.DecorViewEx;
import lib.extend.ex.TitleBarEx;
import lib.extend.fitter.DpFitter;
import lib.extend.inst.LoadingDialogInst;
import lib.extend.interfaces.IFitParams;
import lib.extend.interfaces.IInitialize;
import lib.extend.interfaces.INetwork;
import lib.extend.interfaces.IOption;
import lib.extend.interfaces.IRefresh;
import lib.extend.interfaces.OnRetryClickListener;
import lib.extend.util.DeviceUtil;
import lib.extend.util.ToastUtil;
import lib.extend.util.UtilEx;
import lib.extend.util.view.ViewUtil;
import lib.network.NetworkExecutor;
import lib.network.error.ConnectionNetError;
import lib.network.error.NetError;
import lib.network.model.NetworkListener;
import lib.network.model.NetworkRequest;
import lib.network.model.NetworkResponse;

/**
 * Fragment base. onCreateView runs initData(), builds the DecorViewEx (title bar and the content
 * of getContentViewId()), then initTitleBar(), findViews(), setViewsValue() and
 * afterInitCompleted(). onVisible() runs each time the fragment becomes the one the user sees.
 */
public abstract class FragEx extends Fragment implements IInitialize, INetwork, IOption, IRefresh, IFitParams,
        View.OnClickListener, OnRetryClickListener
{
    private DecorViewEx mDecor;

    private NetworkExecutor mNetworkExecutor;

    private LoadingDialogInst mLoadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        initData();
        mDecor = new DecorViewEx(inflater.getContext());
        ViewGroup parent = mDecor.getContentParent();
        mDecor.setContent(inflate(inflater, getContentHeaderViewId(), parent), createContentView(inflater, parent),
                inflate(inflater, getContentFooterViewId(), parent));
        initTitleBar();
        findViews();
        setViewsValue();
        afterInitCompleted();
        return mDecor;
    }

    /**
     * The content view: the layout of getContentViewId(), or null for 0.
     */
    protected View createContentView(LayoutInflater inflater, ViewGroup parent)
    {
        return inflate(inflater, getContentViewId(), parent);
    }

    private static View inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return layoutId == 0 ? null : inflater.inflate(layoutId, parent, false);
    }

    @Override
    public int getContentHeaderViewId()
    {
        return 0;
    }

    @Override
    public int getContentFooterViewId()
    {
        return 0;
    }

    @Override
    public void initTitleBar()
    {
    }

    /**
     * Runs once the init sequence of onCreateView is done.
     */
    protected void afterInitCompleted()
    {
    }

    /**
     * true defers the first load to the first onVisible().
     */
    protected boolean useLazyLoad()
    {
        return false;
    }

    /**
     * The fragment became the one shown: resumed while visible, selected in a pager, or unhidden.
     */
    protected void onVisible()
    {
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed())
        {
            onVisible();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onResume()
    {
        super.onResume();
        if (getUserVisibleHint() && !isHidden())
        {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed())
        {
            onVisible();
        }
    }

    public DecorViewEx getDecorView()
    {
        return mDecor;
    }

    public TitleBarEx getTitleBar()
    {
        return mDecor.getTitleBar();
    }

    /**
     * A view of the decor; works inside onCreateView, before getView() is set.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id)
    {
        return mDecor == null ? null : (T) mDecor.findViewById(id);
    }

    public void setOnClickListener(int id)
    {
        setOnClickListener(findView(id));
    }

    public void setOnClickListener(View v)
    {
        if (v != null)
        {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v)
    {
    }

    public void finish()
    {
        if (getActivity() != null)
        {
            getActivity().finish();
        }
    }

    public void runOnUIThread(Runnable r)
    {
        UtilEx.runOnUIThread(r);
    }

    //	<editor-fold desc="network">
    @Override
    public void exeNetworkRequest(int what, NetworkRequest request)
    {
        exeNetworkRequest(what, request, this);
    }

    /**
     * Dropped while detached or finishing; a null request or no network goes to this fragment's
     * onNetworkError.
     */
    @Override
    public void exeNetworkRequest(int what, NetworkRequest request, NetworkListener listener)
    {
        FragmentActivity act = getActivity();
        if (act == null || act.isFinishing())
        {
            return;
        }
        if (request == null)
        {
            onNetworkError(what, new NetError());
            return;
        }
        if (!DeviceUtil.isNetworkEnable())
        {
            onNetworkError(what, new ConnectionNetError(act.getString(R.string.toast_network_disconnect)));
            return;
        }
        if (mNetworkExecutor == null)
        {
            mNetworkExecutor = new NetworkExecutor(getClass().getName(), this);
        }
        mNetworkExecutor.execute(what, request, listener);
    }

    @Override
    public void cancelNetworkRequest(int what)
    {
        if (mNetworkExecutor != null)
        {
            mNetworkExecutor.cancel(what);
        }
    }

    @Override
    public void cancelAllNetworkRequest()
    {
        if (mNetworkExecutor != null)
        {
            mNetworkExecutor.cancelAll();
        }
    }

    @Override
    public void onNetworkProgress(int what, float progress, long total)
    {
    }

    /**
     * Worker thread: parse the reply. The result goes to onNetworkSuccess.
     */
    @Override
    public Object onNetworkResponse(int what, NetworkResponse response) throws Exception
    {
        return null;
    }

    @Override
    public void onNetworkSuccess(int what, Object result)
    {
    }

    /**
     * Stops every refresh (a failed embedded refresh shows the error decor) and toasts the
     * message.
     */
    @Override
    public void onNetworkError(int what, NetError error)
    {
        if (mDecor != null && mDecor.isProgressShowing())
        {
            mDecor.showError(this);
        }
        stopRefresh();
        showToast(error.getMessage());
    }

    @Override
    public boolean onRetryClick()
    {
        mDecor.hideError();
        refresh(AppConfig.KRefreshEmbed);
        return true;
    }
    //	</editor-fold>

    //	<editor-fold desc="refresh">
    @Override
    public void refresh(int way)
    {
        switch (way)
        {
            case AppConfig.KRefreshEmbed:
                embedRefresh();
                break;
            case AppConfig.KRefreshDialog:
                dialogRefresh();
                break;
            default:
                swipeRefresh();
                break;
        }
    }

    @Override
    public void swipeRefresh()
    {
    }

    @Override
    public void stopSwipeRefresh()
    {
    }

    @Override
    public void embedRefresh()
    {
        mDecor.showProgress();
    }

    @Override
    public void stopEmbedRefresh()
    {
        if (mDecor != null)
        {
            mDecor.hideProgress();
        }
    }

    @Override
    public void dialogRefresh()
    {
        showLoadingDialog();
    }

    @Override
    public void stopDialogRefresh()
    {
        dismissLoadingDialog();
    }

    @Override
    public void stopRefresh()
    {
        stopSwipeRefresh();
        stopEmbedRefresh();
        stopDialogRefresh();
    }

    public void showLoadingDialog()
    {
        if (getActivity() == null || getActivity().isFinishing())
        {
            return;
        }
        if (mLoadingDialog == null)
        {
            mLoadingDialog = new LoadingDialogInst(getActivity());
        }
        if (!mLoadingDialog.isShowing())
        {
            mLoadingDialog.show();
        }
    }

    public void dismissLoadingDialog()
    {
        if (mLoadingDialog != null && mLoadingDialog.isShowing())
        {
            mLoadingDialog.dismiss();
        }
    }
    //	</editor-fold>

    //	<editor-fold desc="option">
    @Override
    public void startActivity(Class<?> c)
    {
        startActivity(new Intent(getActivity(), c));
    }

    @Override
    public void startActivityForResult(Class<?> c, int requestCode)
    {
        startActivityForResult(new Intent(getActivity(), c), requestCode);
    }

    @Override
    public void showToast(String msg)
    {
        ToastUtil.makeToast(msg);
    }

    @Override
    public void showToast(int... resIds)
    {
        if (getActivity() == null)
        {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int id : resIds)
        {
            sb.append(getActivity().getString(id));
        }
        ToastUtil.makeToast(sb.toString());
    }

    @Override
    public void showView(View v)
    {
        ViewUtil.showView(v);
    }

    @Override
    public void goneView(View v)
    {
        ViewUtil.goneView(v);
    }

    @Override
    public void hideView(View v)
    {
        ViewUtil.hideView(v);
    }
    //	</editor-fold>

    @Override
    public int fitDp(float dp)
    {
        return DpFitter.dp(dp);
    }

    /**
     * Layouts are sized in dp already, so there is nothing to fit.
     */
    @Override
    public void fitAbsParamsPx(View v, int leftOrRigthPx, int topOrBottomPx)
    {
    }

    @Override
    public void fit(View v)
    {
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (mNetworkExecutor != null)
        {
            mNetworkExecutor.destroy();
            mNetworkExecutor = null;
        }
        dismissLoadingDialog();
    }
}
