/*
 * Base for the app's tabbed main screen: it links the tab views that subclasses supply to the view
 * pager, sends tabs that need login to the login screen, and supplies dialogs for binding an ID
 * card, updating the app and unbinding a user. Network calls are sent with the integer request
 * codes below; onNetworkResponse picks a parser for each code and onNetworkSuccess acts on the
 * parsed result. Refreshing the user info also triggers IM login, a TTS/ASR token fetch and, if
 * idle, voice wake-up. Wake-up is set up in onCreate, stopped when the screen turns on and
 * restarted when it turns off. App-wide events arrive through onNotify from BadgeNotifier.
 */
package com.ixtetro.djx.health.activity.base;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.baidu.aip.asrwakeup3.core.util.AuthUtil;
import com.baidu.aip.asrwakeup3.core.wakeup.MyWakeup;
import com.baidu.aip.asrwakeup3.core.wakeup.WakeUpResult;
import com.baidu.aip.asrwakeup3.core.wakeup.listener.SimpleWakeupListener;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.dialog.BindIdCardDialog;
import com.ixtetro.djx.health.dialog.MyDialog;
import com.ixtetro.djx.health.dialog.UpdateDialog;
import com.ixtetro.djx.health.frag.main.DeviceFrag;
import com.ixtetro.djx.health.frag.main.HealthFrag;
import com.ixtetro.djx.health.model.AliTtsAsrTokenInfo;
import com.ixtetro.djx.health.model.Apk;
import com.ixtetro.djx.health.model.CustomEVal;
import com.ixtetro.djx.health.model.ModuleHideInfo;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.Response;
import com.ixtetro.djx.health.notify.BadgeNotifier;
import com.ixtetro.djx.health.notify.Notifier;
import com.ixtetro.djx.health.service.DownloadApkService;
import com.ixtetro.djx.health.sp.Sp;
import com.ixtetro.djx.health.utils.CommonUtils;
import com.ixtetro.djx.health.utils.CookieUtil;
import com.ixtetro.djx.health.utils.GsonUtils;
import com.ixtetro.djx.health.utils.PreviewUtil;
import com.ixtetro.djx.health.utils.TUIUtils;
import com.tencent.qcloud.tuicore.TUILogin;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import lib.extend.LogMgr;
import lib.extend.receiver.ScreenOnOffReceiver;
import lib.extend.util.DeviceUtil;
import lib.extend.util.NotificationUtil;
import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;
import lib.network.error.NetError;
import lib.network.error.ParseNetError;
import lib.network.model.NetworkResponse;

import org.json.JSONObject;

public abstract class BaseMainActivity extends BaseVPActivity implements BadgeNotifier.OnBadgeNotify {
    /**
     * Static, so it is shared by every instance: true from onCreate until onDestroy, and read
     * through isActivated().
     */
    private static boolean mIsActivated = false;

    private final String TAG = "BaseMainActivity";

    /**
     * Request code passed to checkPermission and matched again in onPermissionResult to finish the
     * update download.
     */
    private final static int KCodeReadSDCard = 102;
    /**
     * Request codes for exeNetworkRequest; each one must stay distinct because onNetworkResponse
     * and onNetworkSuccess dispatch on them.
     */
    private final int KGetUserInfo = 1;
    private final int KBindIdCard = 2;
    private final int KGetAliTtsAsrToken = 3;
    private final int KIsBindDevice = 4;
    private final int KBindDevice = 5;
    private final int KVoiceWakeup = 6;
    private final int KIdCheck = 7;
    private final int KModuleHide = 8;

    /**
     * Read from the "vp_item" extra in initData; setViewsValue uses it only in debug builds.
     */
    private int mStartPage;  // 需切换到的页面
    private List<View> mTabLayouts;
    /**
     * The one tab view that is currently selected; onPageSelected clears it before selecting the
     * new one, so only one tab is highlighted.
     */
    private View mTabPrev;

    private Apk apkData;
    private MyDialog userUnbindDlg;
    private BindIdCardDialog bindIdCardDlg = null;
    private boolean isBindDevice = false;
    private String deviceCode = "";
    private UpdateDialog updateDialog;

    /**
     * Wake-up state as this code sets it: 2 after wakeupStop or a wake-up error, 8001 after
     * myWakeup.start returns normally. Only 2 lets a user-info refresh restart wake-up.
     */
    protected int wakeupStatus = 2;

    protected MyWakeup myWakeup;

    private ScreenOnOffReceiver screenOnOffReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsActivated = true;
        initWakeup();
    }

    @Override
    public void initData() {
        // Defaults to page 0 when the extra is missing.
        mStartPage = getIntent().getIntExtra("vp_item", 0);
        // Registers for onNotify; onDestroy removes it again, so the two calls must stay paired.
        BadgeNotifier.inst().add(this);

        // 单纯的只要登录了 就刷新用户信息
        if (Profile.inst().isLogin()) {
            exeUpdateUserInfo();
        }

        // Fetched on every creation, even when no user is logged in.
        getModuleHide();
    }

    @Override
    public void findViews() {
        super.findViews();
    }

    @Override
    public final void initTitleBar() {
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // The position of each view in this list must match its ViewPager page, because onClick
        // and onPageSelected use the index as the page number.
        mTabLayouts = createTabLayouts();
        for (int i = 0; i < mTabLayouts.size(); i++) {
            View v = mTabLayouts.get(i);
            v.setOnClickListener(this);
            // Only the first tab starts selected and is remembered as mTabPrev, which matches the
            // pager's default page 0.
            if (i == 0) {
                v.setSelected(true);
                mTabPrev = v;
            } else {
                v.setSelected(false);
            }
        }
        setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page except the first needs a login. The login screen is launched, but the
                // tab below is still highlighted.
                if (position >= 1 && !Profile.inst().isLogin()) {
                    launchLoginView();
                }
                mTabPrev.setSelected(false);
                mTabPrev = mTabLayouts.get(position);
                mTabPrev.setSelected(true);
            }
        });
        // Keeps every page in memory so fragments are not rebuilt when tabs change.
        setOffscreenPageLimit(getCount());
        setScrollable(false);
        if (LogMgr.isDebug()) {
            // Clamps a bad start page, for example vp_item 5 with 3 tabs: 5 > 2, so page 0 is
            // used.
            if (mStartPage > mTabLayouts.size() - 1) {
                mStartPage = 0;
            }
            setCurrentItem(mStartPage);
        }
    }

    @Override
    protected void startInAnim() {
        // 主界面要移除启动动画效果
        startActSwitchAnim(R.anim.fade_in, R.anim.hold);
    }

    @Override
    protected void startOutAnim() {
    }

    @Override
    public void onResume() {
        // Refreshes the user on every resume. With initData, the first start sends the request
        // twice.
        super.onResume();
        if (Profile.inst().isLogin()) {
            exeUpdateUserInfo();
        }
        // checkUpdated is an instance field, so the version check runs on the first resume of each
        // activity instance only.
        if (!checkUpdated) {
            exeCheckNewTask();
            checkUpdated = true;
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < mTabLayouts.size(); i++) {
            if (v.equals(mTabLayouts.get(i))) {
                // For a tab that needs login, a logged-out user goes to the login screen and the
                // page stays as it is. Other tabs switch at once.
                if (checkLogin(i)) {
                    if (Profile.inst().isLogin()) {
                        // false turns off the smooth-scroll animation when jumping between tabs.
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
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy start:" + System.currentTimeMillis());
        BadgeNotifier.inst().remove(this);
        mIsActivated = false;
        // Clears any notifications the app posted when the main screen goes away.
        NotificationUtil.cancelAll();
        // myWakeup and the screen receiver are created in onCreate through initWakeup, so they are non-null here.
        screenOnOffReceiver.unregister();
        myWakeup.release();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.w(TAG, "onActivityResult--requestCode:" + requestCode + ",resultCode:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Both scan requests return a scanned code in the "result" extra.
            if (requestCode == DeviceFrag.SCAN_DEVICE_REQUEST_CODE || requestCode == HealthFrag.SCAN_CODE_REQUEST_CODE) {
                if (data != null) {
                    // The scanned text is URL-encoded as UTF-8 before it is sent, for example "a
                    // b" becomes "a+b".
                    String result = data.getStringExtra("result");
                    Log.i(TAG, "zxing scan code--result:" + result);
                    String encodeResult = null;
                    try {
                        encodeResult = URLEncoder.encode(result, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        showToast("识别结果异常！");
                    }
                    // productId = 10010001
                    bindDevice(encodeResult,"10010001");
                }
            }
        }
    }

    public static boolean isActivated() {
        return mIsActivated;
    }

    @Override
    public void onNotify(int type, Object args) {
        // Notify types handled here: reset_main_tab resets the tab and refreshes the user, logout
        // logs out, app_update_confirm starts the APK download, app_update_refuse is the
        // update-dialog cancel, and start_wakeup and stop_wakeup start and stop wakeup. For the two
        // update types, args must be an Apk.
        switch (type) {
            case Notifier.NotifyType.reset_main_tab:
                resetMainTab();
                exeUpdateUserInfo();
                break;
            case Notifier.NotifyType.logout:
                afterLogout();
                break;

            case Notifier.NotifyType.app_update_confirm:
                // args is handed to DownloadApkService as a Serializable under "data". A forced
                // update also logs the user out.
                startService(new Intent(this, DownloadApkService.class).putExtra("data", (Serializable) args));
                if (((Apk) args).isForce()) {
                    notify(Notifier.NotifyType.logout);
                }
                break;
            case Notifier.NotifyType.app_update_refuse:
                if (((Apk) args).isForce()) {
                    // 如果是强制更新的，就要把 webView 的 cookie 同步。防止Webview带入了旧的token
                    notify(Notifier.NotifyType.logout);
                    CookieUtil.syncCookie();
                    finish();
                }
                break;
            case Notifier.NotifyType.start_wakeup:
                Log.i(TAG, "Notifier---start_wakeup--received!");
                wakeupStart();
                break;
            case Notifier.NotifyType.stop_wakeup:
                Log.i(TAG, "Notifier---stop_wakeup--received!");
                wakeupStop();
                break;
        }
    }

    @Override
    public Object onNetworkResponse(int request, NetworkResponse response) throws Exception {
        if (request == KBindIdCard) {
            return JsonParser.ev(response.getText(), CustomEVal.class);
        } else if (request == KGetUserInfo) {
            return JsonParser.profile(response.getText(), "");
        } else if (request == KGetAliTtsAsrToken) {
            return JsonParser.ev(response.getText(), AliTtsAsrTokenInfo.class, "data");
        } else if (request == KIsBindDevice) {
            return JsonParser.ev(response.getText(), CustomEVal.class);
        } else if (request == KVoiceWakeup) {
            return JsonParser.ev(response.getText(), CustomEVal.class);
        } else if (request == KModuleHide) {
            return JsonParser.ev(response.getText(), ModuleHideInfo.class, "data");
        } else if (request == KIdCheck) {
            // The version endpoint may wrap the Apk in a "data" object or return it flat; both
            // shapes are accepted.
            JSONObject obj = new JSONObject(response.getText());
            if (obj.has("data")) {
                return JsonParser.ev(response.getText(), Apk.class, "data");
            } else {
                return JsonParser.ev(response.getText(), Apk.class);
            }
        } else if (request == KBindDevice) {
            return JsonParser.ev(response.getText(), CustomEVal.class);
        } else {
            return null;
        }
    }

    @Override
    public void onNetworkSuccess(int request, Object data) {
        if (request == KBindIdCard) {
            Response res = (Response) data;
            if (res.isSucceed()) {
                ToastUtil.makeToast("绑定成功！");
                if (bindIdCardDlg != null) {
                    bindIdCardDlg.dismiss();
                }
                exeUpdateUserInfo();
            } else {
                ToastUtil.makeToast(res.getError(), Toast.LENGTH_LONG);
            }
        } else if (request == KGetUserInfo) {
            Response res = (Response) data;
            if (res.isSucceed()) {
                Profile profile = (Profile) res.getData();
                if (profile == null) {
                    ToastUtil.makeToast("获取到的用户信息为空！");
                    return;
                }
                // userType is derived from the token: a non-empty token stores 1, an empty one
                // stores 0.
                if (TextUtil.isNotEmpty(profile.getString(Profile.TProfile.token))) {
                    profile.put(Profile.TProfile.userType, Integer.valueOf(1));
                } else {
                    profile.put(Profile.TProfile.userType, Integer.valueOf(0));
                }
                // After the profile is stored, cookies, IM login and the TTS token all use the new
                // user data, so these calls must come after update.
                Profile.inst().update(profile);
                CookieUtil.syncAllCookie();
                exeImUserSig();
                getAliTtsAsrToken();
                // Tells listeners to redraw with the new profile.
                notify(Notifier.NotifyType.invalidate);

                // Restarts wake-up only if it is idle (state 2), for example after a wake-up
                // error.
                if (wakeupStatus == 2){
                    wakeupStart();
                }
            } else {
                // A failed response goes through the same path as a network error, so an expired
                // token still triggers logout.
                onNetworkError(request, new ParseNetError(res.getError()));
            }
            stopRefresh();
        } else if (request == KGetAliTtsAsrToken) {
            Response res = (Response) data;
            if (res.isSucceed()) {
                AliTtsAsrTokenInfo tokenInfo = (AliTtsAsrTokenInfo) res.getData();
                if (tokenInfo != null) {
                    // Stored as JSON under "ali_tts_asr_token" for later reads. A null token
                    // leaves the previous value in place.
                    Sp.inst().save("ali_tts_asr_token", GsonUtils.toJsonString(tokenInfo));
                }
            }
        } else if (request == KIsBindDevice) {
            Response res = (Response) data;
            if (res.isSucceed()) {
                CustomEVal customEVal = (CustomEVal) res.getData();
                deviceCode = customEVal.getString(CustomEVal.TCustomEVal.data);
                // The device counts as bound only when the returned code is non-empty.
                isBindDevice = TextUtil.isNotEmpty2(deviceCode);
            }
        } else if (request == KModuleHide) {
            Response res = (Response) data;
            if (res.isSucceed()) {
                ModuleHideInfo moduleHideInfo = (ModuleHideInfo) res.getData();
                if (moduleHideInfo == null) { return; }

                String channelName = CommonUtils.getAppChannel();
                Log.i(TAG, "channelName = " + channelName);

                // The hide flag depends on the app channel. It is stored under "module_hide", then
                // module_hide tells listeners to reread it.
                boolean isHideGroupCourse = moduleHideInfo.isHide(channelName);
                Sp.inst().save("module_hide", Boolean.valueOf(isHideGroupCourse));
                Notifier.inst().notify(Notifier.NotifyType.module_hide);
            }
        } else if (request == KIdCheck) {
            Response res = (Response) data;
            // Skipped while the activity is finishing, so no dialog is shown on a closing window.
            if (res.isSucceed() && isFinishing() == false) {
                Apk apk = (Apk) res.getData();
                // Offers the update only when the server version is higher, for example server 25
                // against installed 24. An equal version shows nothing.
                if (apk.getInt(Apk.TApk.version) > DeviceUtil.getAppVersion()) {
                    apkData = apk;
                    showUpdateDlg();
                }
            }
            stopRefresh();
        } else if (request == KBindDevice) {
            Response res = (Response) data;
            if (res.isSucceed()) {
                CustomEVal customEVal = (CustomEVal) res.getData();
                // 绑定的设备编号
                deviceCode = customEVal.getString(CustomEVal.TCustomEVal.data);
                ToastUtil.makeToast(getString(R.string.bind_device_ok), Toast.LENGTH_SHORT);
                // Jumps to page index 2 after a successful bind.
                setCurrentItem(2);
                Notifier.inst().notify(Notifier.NotifyType.bind_device_success);
            } else {
                ToastUtil.makeToast(res.getError(), Toast.LENGTH_SHORT);
            }
        }

    }

    @Override
    public void onNetworkError(int request, NetError error) {
        // The parent's error handling runs first, then an expired token of either kind logs the
        // user out and syncs cookies.
        super.onNetworkError(request, error);
        // 登录失效时通知退出登录并同步 cookie
        if (error != null) {
            int code = error.getCode();
            if (code == JsonParser.ErrorCode.token_expired_health || code == JsonParser.ErrorCode.token_expired) {
                Notifier.inst().notify(Notifier.NotifyType.logout);
                CookieUtil.syncCookie();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // enableExit decides between really exiting and only showing the "press again" toast.
        if (enableExit()) {
            final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            final List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
            // Finishes and removes every task of this app, then kills the process, so no activity
            // stays alive after exit.
            for (ActivityManager.AppTask task : tasks) {
                task.finishAndRemoveTask();
            }
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } else {
            showToast(R.string.toast_press_again_exit);
        }
    }

    /**
     * 返回当前位置是否需要判断登录(需要判断登录的，如果未登录就会跳转登录界面)
     */
    protected abstract boolean checkLogin(int position);

    /**
     * 跳转登录界面
     */
    protected abstract void launchLoginView();

    /**
     * 生成所有的 Tab 布局
     */
    protected abstract List<View> createTabLayouts();

    protected abstract void resetMainTab();

    public void exeUpdateUserInfo(){
        exeNetworkRequest(KGetUserInfo, NetFactory.getUserInfo());
    }

    public void getAliTtsAsrToken() {
        exeNetworkRequest(KGetAliTtsAsrToken,NetFactory.getAliTtsAsrToken());
    }

    public void isBindDevice() {
        exeNetworkRequest(KIsBindDevice,NetFactory.isBindDevice());
    }

    public void exeImUserSig() {
        Profile profile = Profile.inst();
        // Does nothing when no user is logged in.
        if (profile == null || !profile.isLogin()) {
            return;
        }
        // Logs in to IM again if IM has no user or its user id differs from the profile's user
        // code. A new signature is made before login.
        if (!TUILogin.isUserLogined() || !Profile.inst().getUserCode().equals(TUILogin.getUserId())) {
            TUIUtils.reGenIMUserSig();
            TUIUtils.imLogin();

            // Stores the time of the first IM login only; a stored 0 is read as not yet recorded,
            // and later logins leave it unchanged.
            if (Sp.inst().getLong("im_login_time") == 0) {
                long login_time = System.currentTimeMillis();
                Log.i(TAG, "imLogin time = " + login_time);
                Sp.inst().save("im_login_time", Long.valueOf(login_time));
            }
        }
    }

    public void showBindIdCardDlg() {
        // Any old dialog is dismissed and replaced, so at most one bind dialog is held.
        // onNetworkSuccess dismisses it after a successful bind.
        if (bindIdCardDlg != null) {
            bindIdCardDlg.dismiss();
        }
        bindIdCardDlg = new BindIdCardDialog(this);
        bindIdCardDlg.build(new BindIdCardDialog.OnPopSelectDialogClick() {
            @Override
            public void OnConfirmBtnClicked(String name, String idCard) {
                bindingIdCard(name, idCard);
            }
        });
        bindIdCardDlg.show();
    }

    public void bindingIdCard(String username, String idCard) {
        exeNetworkRequest(KBindIdCard, NetFactory.bindingIdCard(username, idCard));
    }

    // 到底要不要弹出这个 Dialog 由继承者判断
    protected abstract void showBindDeviceDlg();

    private void showUserUnbindDlg() {
        if (userUnbindDlg != null) {
            // An unbind dialog that is already showing is left alone, so repeated calls do not
            // stack dialogs.
            if (userUnbindDlg.isShowing()) {
                return;
            } else {
                userUnbindDlg.dismiss();
            }
        }
        userUnbindDlg = new MyDialog(this);
        // Not cancelable, so the user must pick one of the two buttons.
        userUnbindDlg.setCancelable(false);
        userUnbindDlg.setTitle(getString(R.string.unbind_dlg_title));
        userUnbindDlg.setContent(getString(R.string.unbind_dlg_content));
        userUnbindDlg.setCancelVisibility(View.VISIBLE);

        userUnbindDlg.setCancel(getString(R.string.unbind_dlg_cancel));
        userUnbindDlg.setConfirm(getString(R.string.unbind_dlg_confirm));
        userUnbindDlg.build(new MyDialog.OnPopSelectDialogClick() {
            @Override
            public void OnConfirmBtnClicked() {
                userUnbindDlg.dismiss();
                // Confirm jumps to page index 2; cancel logs the user out.
                setCurrentItem(2);
            }
            @Override
            public void OnCancelBtnClicked() {
                userUnbindDlg.dismiss();
                PreviewUtil.toLogOut(BaseMainActivity.this);
            }
        });
        userUnbindDlg.show();
    }

    protected abstract void afterLogout();
    protected abstract void showLotteryDlg();

    /**
     * Set on the first onResume so exeCheckNewTask runs once per instance.
     */
    private boolean checkUpdated = false;



    private void showUpdateDlg() {
        if (updateDialog != null) {
            if (updateDialog.isShowing()) {
                return;
            } else {
                updateDialog.dismiss();
            }
        }
        // Needs apkData, which the KIdCheck success handler sets only when a newer version exists.
        if (apkData == null) {
            return;
        }
        updateDialog = new UpdateDialog(this);
        updateDialog.setCancelable(false);
        updateDialog.setTitle(getString(R.string.title_new_version));
        updateDialog.setContent(apkData.getString(Apk.TApk.version_description_cn));
        updateDialog.setCancelVisibility(View.VISIBLE);
        // For a forced update the cancel button reads as exit, because refusing a forced update
        // closes the screen in onNotify.
        if (apkData.isForce()) {
            updateDialog.setCancel(getString(R.string.exit));
        } else {
            updateDialog.setCancel(getString(R.string.update_dialog_btn_cancel));
        }
        updateDialog.setConfirm(getString(R.string.update_dialog_btn_confirm));
        updateDialog.build(new UpdateDialog.OnPopSelectDialogClick() {
            @Override
            public void OnConfirmBtnClicked() {
                updateDialog.dismiss();
                // If the permission is already granted the download starts here; if not,
                // onPermissionResult sends the same notification once it is granted.
                if (checkPermission(KCodeReadSDCard, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Notifier.inst().notify(Notifier.NotifyType.app_update_confirm, apkData);
                }
            }
            @Override
            public void OnCancelBtnClicked() {
                updateDialog.dismiss();
                // Refusing goes through onNotify, which logs out and finishes only for forced
                // updates.
                Notifier.inst().notify(Notifier.NotifyType.app_update_refuse, apkData);
            }
        });
        updateDialog.show();
    }

    @Override
    public void onPermissionResult(int requestCode, int permission) {
        if (requestCode == KCodeReadSDCard) {
            if (permission != PackageManager.PERMISSION_GRANTED) {
                showToast(R.string.toast_please_granted_read_external_storage_permission);
            } else {
                // Resumes the update confirmed in showUpdateDlg once the read-storage permission
                // is granted.
                if (apkData != null) Notifier.inst().notify(Notifier.NotifyType.app_update_confirm, apkData);
            }
        }
    }

    /**
     * 初始化语音功能
     */
    public void initWakeup() {
        // Wake-up callbacks: a recognised wake word calls voiceWakeup, and an error sets state 2
        // so the next user-info refresh can restart listening.
        SimpleWakeupListener listener = new SimpleWakeupListener(){
            @Override
            public void onSuccess(String word, WakeUpResult result) {
                super.onSuccess(word, result);
                Log.e(TAG, "语音唤醒成功，唤醒词：" + word);
                voiceWakeup();
            }

            @Override
            public void onStop() {
                super.onStop();
                Log.e(TAG, "唤醒词识别结束：");
            }

            @Override
            public void onError(int errorCode, String errorMessage, WakeUpResult result) {
                super.onError(errorCode, errorMessage, result);
                Log.e(TAG, "唤醒错误：" + errorCode + ";错误消息：" + errorMessage + "; 原始返回" + result.getOrigalJson());
                wakeupStatus = 2;
            }

            @Override
            public void onASrAudio(byte[] data, int offset, int length) {
                super.onASrAudio(data, offset, length);
                Log.e(TAG, "audio data： " + data.length);
            }
        };

        // The engine must exist before wakeupStart below, or start has nothing to run on.
        myWakeup = new MyWakeup(this, listener);

        screenOnOffReceiver = new ScreenOnOffReceiver(this){
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Listening stops while the screen is on and starts when it turns off.
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    Log.i(TAG, "屏幕解锁了！");
                    wakeupStop();
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    Log.i(TAG, "屏幕锁屏了！");
                    wakeupStart();
                }
            }
        };
        screenOnOffReceiver.register();

        wakeupStart();
    }

    /**
     * 开始语音唤醒
     *
     */
    public void wakeupStart() {
        Log.i(TAG, "-----wakeup：wakeupStart 1-----");
        // Stops first, so a start never runs on top of a running session and the state always goes
        // through 2.
        wakeupStop();

        Log.i(TAG, "-----wakeup：wakeupStart 2-----");

        try {
            Map<String, Object> params = AuthUtil.getParam(this);

            // 内置的唤醒词
            params.put("kws-file", "assets:///WakeUp.bin");
            // "assets:///WakeUp.bin" 表示WakeUp.bin文件定义在assets目录下

            myWakeup.start(params);
            // Reached only if start did not throw; on failure the state stays at 2, set by
            // wakeupStop.
            wakeupStatus = 8001;
        } catch (Exception e) {
            Log.e(TAG, "wakeup：wakeupStart error.message:" + e.getMessage());
        }
    }

    protected void wakeupStop() {
        Log.i(TAG, "-----wakeup：wakeupStop-----");
        try {
            // Tolerates a null engine and swallows stop errors, so the state is always set to 2
            // afterwards.
            if (myWakeup != null) {
                myWakeup.stop();
            }
        } catch (Exception e) {
            Log.e(TAG, "wakeup：wakeupStop error.message:" + e.getMessage());
        }

        wakeupStatus = 2;
    }

    protected void voiceWakeup() {
        // Sent on each recognised wake word; its parsed response gets no handling in
        // onNetworkSuccess.
        exeNetworkRequest(KVoiceWakeup, NetFactory.voiceWakeup());
    }

    private void exeCheckNewTask() {
        exeNetworkRequest(KIdCheck, NetFactory.checkVersion());
    }

    private void  getModuleHide() {
        exeNetworkRequest(KModuleHide, NetFactory.getModuleHide());
    }

    private void bindDevice(String qrContent, String productId) {
        // Sends the encoded QR content with the fixed "02" argument and the given product id; the
        // result is handled under KBindDevice.
        exeNetworkRequest(KBindDevice, NetFactory.bindDevice(qrContent, "02", productId));
    }

}
