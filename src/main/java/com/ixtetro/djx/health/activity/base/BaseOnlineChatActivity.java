/*
 * Base chat screen that sends network requests through one lazily created executor and keeps its
 * screen layout consistent. Requests go through exeNetworkRequest, which checks the input and
 * connectivity before handing off. Results come back to the callback overrides here unless the
 * caller supplies another listener. The activity is registered with Notifier from onCreate until
 * onDestroy, and onDestroy also destroys the executor. The base context is rebuilt with font scale
 * 1. Each time the window gains focus, a bottom placeholder is resized to match the navigation
 * bar.
 */
package com.ixtetro.djx.health.activity.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.ixtetro.djx.health.notify.Notifier;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatActivity;

import lib.extend.AppEx;
import lib.extend.LogMgr;
import lib.extend.R;
import lib.extend.interfaces.INetwork;
import lib.extend.util.DeviceUtil;
import lib.extend.util.NavigationBarUtils;
import lib.network.NetworkExecutor;
import lib.network.error.ConnectionNetError;
import lib.network.error.NetError;
import lib.network.model.NetworkListener;
import lib.network.model.NetworkRequest;
import lib.network.model.NetworkResponse;

/**
 * 网络请求处理
 */
public class BaseOnlineChatActivity extends TUIBaseChatActivity implements INetwork, Notifier.OnNotify {

    private final static String TAG = BaseOnlineChatActivity.class.getSimpleName();

    /**
     * Created by the first exeNetworkRequest call, then destroyed and set to null in onDestroy.
     * While it is null, both cancel methods do nothing.
     */
    private NetworkExecutor mNetworkExecutor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts onNotify delivery; onDestroy removes this registration again.
        Notifier.inst().add(this);
    }

    @Override
    public void initChat(ChatInfo chatInfo) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            //设备获得焦点时触发
            if (getWindow() != null) {
                View rootView = getWindow().getDecorView();
                // Root insets are only checked for non-null here; getNavBarHeight later reads them
                // without a check.
                if (rootView != null && rootView.getRootWindowInsets() != null) {
                    updateNavigationBarStatus();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Notifier.inst().remove(this);
        // Setting the field to null after destroy makes any later cancel call a no-op.
        if (null != mNetworkExecutor) {
            mNetworkExecutor.destroy();
            mNetworkExecutor = null;
        }
    }

    @Override
    public void onNotify(int notifyID, Object data) {
    }

    @Override
    public void exeNetworkRequest(int tag, NetworkRequest request) {
        // Passes this activity as the listener, so results arrive at the onNetworkResponse,
        // onNetworkSuccess and onNetworkError overrides below.
        exeNetworkRequest(tag, request, this);
    }

    @Override
    public void exeNetworkRequest(int tag, NetworkRequest request, NetworkListener listener) {
        // A request made while the activity is finishing is dropped silently, with no error
        // callback.
        if (isFinishing()) {
            return;
        }
        // Input and connectivity failures go to this activity's onNetworkError, not to the
        // listener argument.
        if (null == request) {
            onNetworkError(tag, new NetError());
            return;
        }
        if (!DeviceUtil.isNetworkEnable()) {
            onNetworkError(tag, new ConnectionNetError(getString(R.string.toast_network_disconnect)));
            return;
        }

        // The executor is named after the concrete subclass and reused for every later request.
        if (null == mNetworkExecutor) {
            mNetworkExecutor = new NetworkExecutor(getClass().getName(), this);
        }
        mNetworkExecutor.execute(tag, request, listener);
    }

    @Override
    public void cancelAllNetworkRequest() {
        if (null != mNetworkExecutor) {
            mNetworkExecutor.cancelAll();
        }
    }

    @Override
    public void cancelNetworkRequest(int tag) {
        if (null != mNetworkExecutor) {
            mNetworkExecutor.cancel(tag);
        }
    }

    @Override
    public void onNetworkProgress(int tag, float progress, long total) {
    }

    @Override
    public void onNetworkSuccess(int tag, Object result) {
    }

    @Override
    public Object onNetworkResponse(int tag, NetworkResponse response) throws Exception {
        return null;
    }

    @Override
    public void onNetworkError(int tag, NetError error) {
        // The log detail depends on whether an exception is attached, but both paths end by
        // showing error.getMessage() as a toast.
        Exception e = error.getException();
        if (null != e) {
            LogMgr.d(TAG, "onNetworkError: id = " + tag);
            LogMgr.d(TAG, "onNetworkError: e = " + e.getMessage());
            LogMgr.d(TAG, "onNetworkError: msg = " + error.getMessage());
            LogMgr.d(TAG, "onNetworkError: end=======================");
        } else {
            LogMgr.d(TAG, "onNetworkError(): tag = [" + tag + "], error = [" + error.getMessage() + "]");
        }
        AppEx.showToast(error.getMessage());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is swapped before super.attachBaseContext, so all resources the activity
        // loads use font scale 1 regardless of the system font size.
        newBase = getConfigurationContext(newBase);
        super.attachBaseContext(newBase);
    }

    private static Context getConfigurationContext(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.fontScale = (float) 1;//1 表示标准字体大小，1.1是大一点的，0.9小一点
        context = context.createConfigurationContext(configuration);
        return context;
    }

    private void updateNavigationBarStatus() {
        //true 代表导航栏可见
        boolean navigationBarVisible = NavigationBarUtils.isNavigationBarVisible(this);
        String result = navigationBarVisible ? "导航栏可见" : "导航栏隐藏";
        Log.i(TAG, "NavigationBarVisible：" + result);

        ViewGroup.LayoutParams layoutParams = mBottomPlaceholder.getLayoutParams();
        // The placeholder takes the nav bar height only when the bar is visible. For example, a
        // visible bar with a bottom inset of 48 px gives 48, and a hidden bar gives 0.
        layoutParams.height = navigationBarVisible ? getNavBarHeight() : 0;
        mBottomPlaceholder.setLayoutParams(layoutParams);
    }

    private int getNavBarHeight() {
        // Below API 30 this returns 0, so the placeholder collapses even when the bar is visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsets windowInsets = getWindow().getDecorView().getRootWindowInsets();
            return windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom; // Android 11 API 30 以上获取导航栏高度
        } else {
            return 0;
        }
    }
}
