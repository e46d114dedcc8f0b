/*
 * Hosts the app's main pager with two pages, a study page and a personal page, driven by a row of
 * tab views under main_layout_tab. Tabs and pages share indexes; tapping a tab past index 0 while
 * logged out calls launchLoginView instead of switching, and landing on such a page while logged
 * out also calls it. When logged in at start it fetches user info, stores it in the shared Profile
 * and broadcasts invalidate, while a token-expired error broadcasts logout. It listens to
 * BadgeNotifier to show or hide the personal-page badge, and to Notifier events to rebuild its
 * pages or run the logout flow.
 */
package com.ixtetro.djx.health.activity;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseVPActivity;
import com.ixtetro.djx.health.frag.main.MyFrag;
import com.ixtetro.djx.health.frag.main.StudyFrag;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.model.def.UserType;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.Response;
import com.ixtetro.djx.health.notify.BadgeNotifier;
import com.ixtetro.djx.health.notify.Notifier;
import com.ixtetro.djx.health.sp.Sp;
import com.ixtetro.djx.health.utils.CookieUtil;
import com.ixtetro.djx.health.utils.PreviewUtil;
import com.ixtetro.djx.health.view.BadgeView;

import java.util.ArrayList;
import java.util.List;

import lib.extend.LogMgr;
import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;
import lib.network.error.NetError;
import lib.network.error.ParseNetError;
import lib.network.model.NetworkResponse;

public class SimpleMainActivity extends BaseVPActivity implements BadgeNotifier.OnBadgeNotify {
    private final String TAG = "SimpleMainActivity";
    private static final int KGetUserInfo = 1;
    private List<View> mTabLayouts;
    protected Handler mHandler;
    private int mStartPage;
    private View mTabPrev;
    private BadgeView mBvMy;
    /**
     * Static, so it is shared by all instances and becomes true once any instance is created.
     */
    private static boolean mIsActivated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsActivated = true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_simple_main;
    }

    @Override
    public void initData() {
        // Start page from the vp_item extra, default 0; setViewsValue applies it only in debug
        // builds.
        mStartPage = getIntent().getIntExtra("vp_item", 0);

        // Registers for badge events, which arrive in onBadgeNotify.
        BadgeNotifier.inst().add(this);

        // Page order must match the order of visible tabs in main_layout_tab, since onPageSelected
        // and onClick map positions to tabs by index.
        add(new StudyFrag());
        add(new MyFrag());

        mHandler = new Handler();
        // User info is only fetched for a logged-in profile; the reply is handled under
        // KGetUserInfo.
        if (Profile.inst().isLogin()) {
            exeUpdateUserInfo();
        }
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Rebuilt on every call so resetMainTab can run this method again; tab 0 starts selected
        // and becomes mTabPrev.
        mTabLayouts = createTabLayouts();
        for (int i = 0; i < mTabLayouts.size(); i++) {
            View item = mTabLayouts.get(i);
            item.setOnClickListener(this);
            if (i == 0) {
                item.setSelected(true);
                mTabPrev = item;
            } else {
                item.setSelected(false);
            }
        }
        setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only pages after the first need login; the page still changes even when
                // launchLoginView is called.
                if (position >= 1) {
                    if (!Profile.inst().isLogin()) {
                        // TODO:启动登录界面？？？
                        launchLoginView();
                    }
                }

                // Moves the highlight from the previous tab to the new one; this needs at least as
                // many visible tabs as pages, or get(position) throws.
                mTabPrev.setSelected(false);
                mTabPrev = mTabLayouts.get(position);
                mTabPrev.setSelected(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 防止ViewPager销毁fragment
        setOffscreenPageLimit(getCount());
        setScrollable(false);
        if (LogMgr.isDebug()) {
            // An out-of-range start page falls back to 0: with two tabs and vp_item 3, 1 < 3, so
            // the first page opens.
            if (mTabLayouts.size() - 1 < mStartPage) {
                mStartPage = 0;
            }
            setCurrentItem(mStartPage);
        }

    }

    @Override
    public void findViews() {
        super.findViews();
        mBvMy = (BadgeView) findView(R.id.badge_my);
        // Runs after the badge view is looked up, because refreshBadge dereferences mBvMy.
        refreshBadge();
    }

    @Override
    public void initTitleBar() {

    }

    protected List<View> createTabLayouts() {
        // Collects only VISIBLE children, so hidden tab views take no index and list positions
        // line up with page positions.
        View ll = findView(R.id.main_layout_tab);
        List<View> result = new ArrayList<>();

        ViewGroup vg = (ViewGroup) ll;
        for (int i = 0; i < vg.getChildCount(); ++i) {
            if (vg.getChildAt(i).getVisibility() == View.VISIBLE) {
                result.add(vg.getChildAt(i));
            }
        }
        return result;
    }


    protected void afterLogout() {
        PreviewUtil.toLogOut(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler = null;
    }

    protected void resetMainTab() {
        // Clears and re-adds the pages, then reruns setViewsValue to rebuild the tab list and
        // selection from scratch.
        getPagerAdapter().removeAll();
        add(new StudyFrag());
        add(new MyFrag());
        setViewsValue();
        refreshBadge();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBadgeNotify(final BadgeNotifier.TBadgeType type) {
        // The update is posted to the UI thread, since views may only change there, whichever
        // thread delivers the event.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                refreshBadge(type);
            }
        });
    }

    private void refreshBadge() {
        refreshBadge(BadgeNotifier.TBadgeType.my);
    }

    private void refreshBadge(BadgeNotifier.TBadgeType type) {
        // Only the my badge type is handled; other types are ignored.
        if (type == BadgeNotifier.TBadgeType.my) {
            // A stored count of 0, which is also the default when unset, hides the badge; any
            // other value, negatives included, shows it.
            if (Sp.inst().getInt("badge_count_my", 0) == 0) {
                mBvMy.hide();
            } else {
                mBvMy.show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < mTabLayouts.size(); ++i) {
            // Finds the tapped tab's index; when checkLogin says that index needs login, a
            // logged-out user gets launchLoginView instead of a page switch. Switches are made
            // without smooth scrolling.
            if (v.equals(mTabLayouts.get(i))) {
                if (checkLogin(i)) {
                    if (Profile.inst().isLogin()) {
                        setCurrentItem(i, false);
                    } else {
                        launchLoginView();
                    }
                } else {
                    setCurrentItem(i, false);
                }
            }
        }
    }

    @Override
    public void onNotify(int event, Object data) {
        switch (event) {
            // Only reset_main_tab and logout are handled; other events fall through unchanged.
            case Notifier.NotifyType.reset_main_tab:
                resetMainTab();
                break;
            case Notifier.NotifyType.logout:
                afterLogout();
                break;
        }
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) throws Exception {
        if (requestCode == KGetUserInfo) {
            // Parsed with JsonParser.profile; onNetworkSuccess reads the result as a Response
            // holding a Profile.
            return JsonParser.profile(response.getText(), "");
        }
        return null;
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        if (requestCode == KGetUserInfo) {
            Response r = (Response) result;
            if (r.isSucceed()) {
                Profile profile = ((Profile) r.getData());
                // A success with no profile shows a toast and returns early, skipping the update,
                // the invalidate broadcast and stopRefresh.
                if (profile == null) {
                    ToastUtil.makeToast("获取到的用户信息为空！");
                    return;
                }
                if (TextUtil.isNotEmpty(profile.getString(Profile.TProfile.token))) {
                    profile.put(Profile.TProfile.userType, UserType.user);
                } else {
                    profile.put(Profile.TProfile.userType, UserType.tourist);
                }
                Profile.inst().update(profile);
                CookieUtil.syncAllCookie();
                // Broadcasts invalidate so listeners can redraw with the updated profile.
                notify(Notifier.NotifyType.invalidate);
            } else {
                // A failure is wrapped in a ParseNetError and sent through onNetworkError, the
                // same path transport errors take, so token handling is shared.
                onNetworkError(requestCode, new ParseNetError(r.getError()));
            }
            stopRefresh();
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        super.onNetworkError(requestCode, error);
        if (error != null) {
            int errorCode = error.getCode();
            // Either token-expired code broadcasts logout and then syncs cookies; other codes get
            // only the base class handling.
            if ((errorCode == JsonParser.ErrorCode.token_expired_health) || (errorCode == JsonParser.ErrorCode.token_expired)) {
                Notifier.inst().notify(Notifier.NotifyType.logout);
                CookieUtil.syncCookie();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // enableExit decides whether this press exits; when it returns false, a toast asks for
        // another press.
        if (!enableExit()) {
            showToast(R.string.toast_press_again_exit);
        } else {
            // Exiting removes every task of the app from recents, finishes this activity, then
            // kills the process and calls System.exit.
            ActivityManager mAm = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> mAppTaskList = mAm.getAppTasks();
            for (ActivityManager.AppTask task : mAppTaskList) {
                task.finishAndRemoveTask();
            }
            finish();
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }

    /**
     * 返回值： - true 需要进一步判断 - false 直接跳目标页面
     * 默认只有第一个页面不需要处理。如果有更多这样情况，请覆盖此方法
     *
     * @param i abs_index
     * @return 见描述
     */
    protected boolean checkLogin(int i) {
        return i != 0;
    }

    /**
     * Empty here, so in this class a logged-out tap on a protected tab does nothing; subclasses
     * can override it to open a login screen.
     */
    protected void launchLoginView() {
    }

    public void exeUpdateUserInfo() {
        // Public entry for refreshing the profile; the reply is handled in onNetworkSuccess under
        // KGetUserInfo.
        exeNetworkRequest(KGetUserInfo, NetFactory.getUserInfo());
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
