package lib.extend.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import lib.extend.util.NavigationBarUtils;
import lib.extend.util.ToastUtil;
import lib.extend.util.UtilEx;
import lib.extend.util.permission.OnPermissionListener;
import lib.extend.util.permission.PermissionResult;
import lib.extend.util.view.ViewUtil;
import lib.network.NetworkExecutor;
import lib.network.error.ConnectionNetError;
import lib.network.error.NetError;
import lib.network.model.NetworkListener;
import lib.network.model.NetworkRequest;
import lib.network.model.NetworkResponse;

/**
 * Activity base. onCreate runs initData(), puts the content of getContentViewId() (with optional
 * header and footer) into a DecorViewEx under its title bar, then runs initTitleBar(),
 * findViews() and setViewsValue(). Network requests go through a NetworkExecutor created on the
 * first request and destroyed with the activity.
 */
public abstract class ActivityEx extends FragmentActivity implements IInitialize, INetwork, IOption, IRefresh,
        IFitParams, View.OnClickListener, OnPermissionListener, OnRetryClickListener
{
    /** "Press back again" window of enableExit() */
    private static final long KExitIntervalMs = 2000;

    protected String TAG = getClass().getSimpleName();

    private DecorViewEx mDecor;

    private NetworkExecutor mNetworkExecutor;

    private LoadingDialogInst mLoadingDialog;

    private long mLastExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        startInAnim();
        initData();

        mDecor = new DecorViewEx(this);
        onDecorCreated(mDecor);
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup parent = mDecor.getContentParent();
        mDecor.setContent(inflate(inflater, getContentHeaderViewId(), parent), createContentView(inflater, parent),
                inflate(inflater, getContentFooterViewId(), parent));
        setContentView(mDecor);

        initTitleBar();
        findViews();
        setViewsValue();
    }

    /**
     * Screen defaults: the flat bar under a transparent status bar and the app background colour.
     */
    protected void onDecorCreated(DecorViewEx decor)
    {
        if (AppConfig.isFlatBarEnabled())
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            decor.setFlatBarEnabled(true);
        }
        if (AppConfig.getAppBgColorId() != 0)
        {
            decor.setBackgroundColor(ContextCompat.getColor(this, AppConfig.getAppBgColorId()));
        }
    }

    /**
     * The content view: the layout of getContentViewId(), or null for 0. Subclasses may build it
     * in code instead.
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

    @Override
    public void initData()
    {
    }

    /**
     * The view built from getContentViewId() (or by createContentView).
     */
    protected View getContentView()
    {
        return mDecor.getContentView();
    }

    public TitleBarEx getTitleBar()
    {
        return mDecor.getTitleBar();
    }

    /**
     * A view of this screen's decor, or null (also before the decor exists).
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

    public void setBackgroundColor(int color)
    {
        mDecor.setBackgroundColor(color);
    }

    public void addOnPreDrawListener(ViewTreeObserver.OnPreDrawListener l)
    {
        mDecor.getViewTreeObserver().addOnPreDrawListener(l);
    }

    public void removeOnPreDrawListener(ViewTreeObserver.OnPreDrawListener l)
    {
        mDecor.getViewTreeObserver().removeOnPreDrawListener(l);
    }

    /**
     * Posted to the main looper, so r runs after the caller returns.
     */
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
     * Dropped while finishing; a null request or no network goes to this activity's
     * onNetworkError.
     */
    @Override
    public void exeNetworkRequest(int what, NetworkRequest request, NetworkListener listener)
    {
        if (isFinishing())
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
            onNetworkError(what, new ConnectionNetError(getString(R.string.toast_network_disconnect)));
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

    /**
     * The error decor's retry: hide it and refresh again, embedded.
     */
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

    /**
     * Shows the loading dialog unless it is showing already.
     */
    public void showLoadingDialog()
    {
        if (isFinishing())
        {
            return;
        }
        if (mLoadingDialog == null)
        {
            mLoadingDialog = new LoadingDialogInst(this);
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
        startActivity(new Intent(this, c));
    }

    @Override
    public void startActivityForResult(Class<?> c, int requestCode)
    {
        startActivityForResult(new Intent(this, c), requestCode);
    }

    @Override
    public void showToast(String msg)
    {
        ToastUtil.makeToast(msg);
    }

    /**
     * The strings of the ids, joined.
     */
    @Override
    public void showToast(int... resIds)
    {
        StringBuilder sb = new StringBuilder();
        for (int id : resIds)
        {
            sb.append(getString(id));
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

    //	<editor-fold desc="fit">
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
    //	</editor-fold>

    //	<editor-fold desc="permission">
    /**
     * true when every permission is granted; otherwise they are requested and the answer comes to
     * onPermissionResult(requestCode, result).
     */
    public boolean checkPermission(int requestCode, String... permissions)
    {
        boolean granted = true;
        for (String p : permissions)
        {
            granted &= ContextCompat.checkSelfPermission(this, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (!granted)
        {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
        return granted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int result = grantResults.length == 0 ? PermissionResult.denied : PermissionResult.granted;
        for (int i = 0; i < grantResults.length; i++)
        {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
            {
                // Denied with "don't ask again" shows no rationale any more.
                result = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])
                        ? PermissionResult.denied : PermissionResult.never_ask;
                break;
            }
        }
        onPermissionResult(requestCode, result);
    }

    @Override
    public void onPermissionResult(int requestCode, int result)
    {
    }
    //	</editor-fold>

    /**
     * true on the second call within two seconds ("press back again to exit").
     */
    public boolean enableExit()
    {
        long now = System.currentTimeMillis();
        if (now - mLastExitTime < KExitIntervalMs)
        {
            return true;
        }
        mLastExitTime = now;
        return false;
    }

    /**
     * Runs in onCreate; no animation of its own by default.
     */
    protected void startInAnim()
    {
    }

    /**
     * Runs in finish(); no animation of its own by default.
     */
    protected void startOutAnim()
    {
    }

    protected void startActSwitchAnim(int enterAnim, int exitAnim)
    {
        overridePendingTransition(enterAnim, exitAnim);
    }

    @Override
    public void finish()
    {
        super.finish();
        startOutAnim();
    }

    /**
     * Gives placeholder the height of the navigation bar while the bar shows, else 0.
     */
    protected void updateNavigationBarStatus(View placeholder)
    {
        if (placeholder == null)
        {
            return;
        }
        ViewGroup.LayoutParams lp = placeholder.getLayoutParams();
        WindowInsets insets = getWindow().getDecorView().getRootWindowInsets();
        lp.height = insets != null && NavigationBarUtils.isNavigationBarVisible(this)
                ? insets.getInsets(WindowInsets.Type.navigationBars()).bottom : 0;
        placeholder.setLayoutParams(lp);
    }

    /**
     * DOM storage for web pages.
     */
    protected boolean enableDomStorage()
    {
        return true;
    }

    @Override
    protected void onDestroy()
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
