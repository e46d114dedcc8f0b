/*
 * Base screen for web view activities. It syncs cookies when created, choosing the sync call by
 * login state. It registers with Notifier until onDestroy, and its back icons step back through
 * page history before closing the screen. exeImUserSig logs the signed-in app user into the chat
 * SDK and records when the first login attempt happened. Like the chat base, it resizes a bottom
 * placeholder to the navigation bar height each time the window gains focus.
 */
package com.ixtetro.djx.health.activity.base;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.TextView;

import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.notify.Notifier;
import com.ixtetro.djx.health.sp.Sp;
import com.ixtetro.djx.health.utils.CookieUtil;
import com.ixtetro.djx.health.utils.TUIUtils;
import com.ixtetro.djx.health.utils.UIUtil;
import com.tencent.qcloud.tuicore.TUILogin;

import lib.extend.activity.WebViewActivityEx;
import lib.extend.util.NavigationBarUtils;

public abstract class BaseWebViewActivity extends WebViewActivityEx implements Notifier.OnNotify {

    protected void addTitleBackIcon() {
        UIUtil.addWebViewBackIconLight(getTitleBar(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web view goes back only if it has history and the isCanGoBack flag allows
                // it; otherwise the screen closes.
                if (canGoBack() && isCanGoBack) {
                    goBack();
                } else {
                    finish();
                }
            }
        });
    }

    protected void addTwoTitleBackIcon() {
        // Same back-or-finish logic as addTitleBackIcon, but with the black icon.
        UIUtil.addWebViewBackIconBlack(getTitleBar(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canGoBack() && isCanGoBack) {
                    goBack();
                } else {
                    finish();
                }
            }
        });
    }

    protected TextView addTitleMid(String title) {
        return UIUtil.addTitleMid(getTitleBar(), title);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Notifier.inst().add(this);
        // A logged-in user gets every cookie synced through syncAllCookie, while a guest gets only
        // syncCookie.
        if (Profile.inst().isLogin()) {
            // 已登录：同步全部 cookies
            CookieUtil.syncAllCookie();
        } else {
            // 未登录：同步 cookies
            CookieUtil.syncCookie();
        }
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
    }

    protected void notify(int notifyID, Object data) {
        Notifier.inst().notify(notifyID, data);
    }

    protected void notify(int notifyID) {
        Notifier.inst().notify(notifyID);
    }

    @Override
    public void onNotify(int notifyID, Object data) {

    }

    public void exeImUserSig() {
        Profile profile = Profile.inst();
        // The IM login step runs only for a user who is logged into the app.
        if (null != profile && profile.isLogin()) {
            // 腾讯云IM登录
            if (!TUILogin.isUserLogined() || !Profile.inst().getUserCode().equals(TUILogin.getUserId())) {
                TUIUtils.reGenIMUserSig();
                TUIUtils.imLogin();
                // A stored value of 0 means no time has been saved yet, so only the first login
                // attempt is timestamped and later logins keep the original time.
                if (Sp.inst().getLong("im_login_time") == 0) {
                    long imStartLoginTime = System.currentTimeMillis();
                    Log.i(TAG, "imLogin time = " + imStartLoginTime);
                    Sp.inst().save("im_login_time", imStartLoginTime);
                }
            }
        }
    }

    private void updateNavigationBarStatus() {
        //true 代表导航栏可见
        boolean navigationBarVisible = NavigationBarUtils.isNavigationBarVisible(this);
        String result = navigationBarVisible ? "导航栏可见" : "导航栏隐藏";
        Log.i(TAG, "NavigationBarVisible：" + result);

        ViewGroup.LayoutParams layoutParams = mBottomPlaceholder.getLayoutParams();
        // A visible bar sets the placeholder to the nav bar height and a hidden bar sets it to 0;
        // for example, a 48 px bottom inset gives 48.
        layoutParams.height = navigationBarVisible ? getNavBarHeight() : 0;
        mBottomPlaceholder.setLayoutParams(layoutParams);
    }

    private int getNavBarHeight() {
        // Below API 30 the height is 0, so the placeholder collapses even if the bar is visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsets windowInsets = getWindow().getDecorView().getRootWindowInsets();
            return windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom; // Android 11 API 30 以上获取导航栏高度
        } else {
            return 0;
        }
    }
}
