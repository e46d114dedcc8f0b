/*
 * Hosts the app's H5 pages in a WebView and carries out the native requests those pages make.
 * initData starts a one-second watchdog that warns the user after about ten seconds and reports a
 * web error after about a minute; customOnProgressChanged stops it once loading reaches 100. The
 * page's jsAction and action* callbacks drive device binding and ECG capture through
 * DeviceViewModel and the Bluetooth manager, profile and login updates, permission prompts, photo
 * upload and doctor chat. Results go back to the page as javascript: calls or through loadUrl with
 * a name and a value. Network replies are parsed in onNetworkResponse and then routed by their
 * action id to onNetworkSuccess or onNetworkError.
 */
package com.ixtetro.djx.health.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.bluetoothlibrary.BzlOperateManager;
import com.app.yakimplibrary.DataKernelManager;
import com.inuker.bluetooth.library.utils.BluetoothLog;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseWebViewActivity;
import com.ixtetro.djx.health.activity.photo.PhotoSourcePickActivity;
import com.ixtetro.djx.health.activity.yak.DeviceViewModel;
import com.ixtetro.djx.health.activity.yak.ResponseInfo;
import com.ixtetro.djx.health.dialog.CustomDialog;
import com.ixtetro.djx.health.dialog.RequestPermissionHintDialog;
import com.ixtetro.djx.health.model.DoctorInfo;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.model.RuleConfigInfo;
import com.ixtetro.djx.health.model.UploadImgInfo;
import com.ixtetro.djx.health.model.UploadResult;
import com.ixtetro.djx.health.model.def.UserType;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.Response;
import com.ixtetro.djx.health.notify.Notifier;
import com.ixtetro.djx.health.sp.Sp;
import com.ixtetro.djx.health.utils.BitmapFetcher;
import com.ixtetro.djx.health.utils.CookieUtil;
import com.ixtetro.djx.health.utils.DownloadSaveImg;
import com.ixtetro.djx.health.utils.PermissionUtil;
import com.ixtetro.djx.health.utils.PermissionUtils;
import com.ixtetro.djx.health.utils.PicUploadTask;
import com.ixtetro.djx.health.utils.PreviewUtil;
import com.ixtetro.djx.health.utils.TUIUtils;
import com.ixtetro.djx.health.utils.WxShareUtils;
import com.ixtetro.djx.health.zxing.activity.CaptureActivity;
import com.tencent.qcloud.tuikit.tuichat.util.GsonUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lib.extend.LogMgr;
import lib.extend.dialog.DialogEx;
import lib.extend.util.DeviceUtil;
import lib.extend.util.LaunchUtil;
import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;
import lib.network.LogNetwork;
import lib.network.error.NetError;
import lib.network.model.NetworkResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Webview
 */
public class WebViewActivity extends BaseWebViewActivity implements DeviceViewModel.Callback {

    /**
     * Page title shown in the title bar; initTitleBar and setH5Title shorten it before display.
     */
    public String mTitle;
    private String mShareTitle;
    protected TextView mTvTitle;
    /**
     * Drives the load watchdog in initData; message 1 is rescheduled every second until loading
     * completes or the activity is destroyed.
     */
    private Handler mHandler = null;
    /**
     * Number of watchdog ticks seen so far; -1 means the page finished loading, and the handler
     * then stops rescheduling.
     */
    public int count = 0;

    public boolean isCanShare = false;
    private DeviceViewModel viewModel;
    /**
     * Last params string received by jsAction; initPermission and bindDevice read it as "mac,name"
     * when binding a device.
     */
    private String action;
    protected BzlOperateManager bzlOperateManager;
    protected DataKernelManager dataKernelManager;

    private RequestPermissionHintDialog requestPermissionDlg = null;
    /**
     * Selects which permissions checkPermission adds; only the value 1 adds the storage pair, and
     * any other value leaves the list empty.
     */
    private int checkPermissionType = 1;
    /**
     * Request code for the device QR scan; its result is cleaned and passed to the page as
     * bindDevice.
     */
    public static final int SCAN_DEVICE_REQUEST_CODE = 12;
    /**
     * Request code whose result is passed to a page callback function named in the "callbackFun"
     * extra.
     */
    private static final int REQUEST_CODE_SCAN_CODE = 0x1001;
    /**
     * Request code for the photo picker opened by actionUpdateImage; the chosen paths are
     * uploaded.
     */
    private static final int REQUEST_CODE_PHOTO_PICK = 0x1002;
    public boolean isShowTitleBar = true;
    private String shareImage;
    private PicUploadTask mPicUploadTask;
    /**
     * Action id passed to onNetworkError when a photo upload fails.
     */
    private static final int KUploadPhoto = 668;
    /**
     * Network action id for uploading ECG data; onNetworkResponse, onNetworkSuccess and
     * onNetworkError branch on it.
     */
    private final int KECGINFO = 0x66;

    /**
     * Network action id for fetching the doctor chat accounts when none are cached.
     */
    private final int KGetDoctorImAccount = 0xd3;

    /**
     * URL most recently reported by changeCurrentUrl; onKeyDown uses it to decide whether Back
     * should leave the app.
     */
    private String currentUrl;

    /**
     * Builds the launch intent; the "data" extra holds the URL that onLoadStart loads.
     */
    public static Intent newIntent(Context context, String title, String url, String web_id, boolean isShowTitleBar) {
        LogMgr.i("HealthManage", "WebViewActivity newIntent url " + url);
        // web_id is static, so this value is shared by every instance of the activity, not only
        // the one being launched.
        WebViewActivity.web_id = web_id;
        return new Intent(context, WebViewActivity.class)
                .putExtra("title", title)
                .putExtra("data", url)
                .putExtra("id", web_id)
                .putExtra("isShowTitleBar", isShowTitleBar);
    }

    /**
     * Sets the static isCanGoBack before launching, so the setting also applies to every instance
     * created afterwards until it is set again.
     */
    public static void nav(Context context, String title, String url, String web_id, boolean isShowTitleBar, boolean canGoBack) {
        LogMgr.i("HealthManage", "WebViewActivity nav url " + url);
        isCanGoBack = canGoBack;
        nav(context, title, url, web_id, isShowTitleBar);
    }

    public static void nav(Context context, String title, String url, String web_id, boolean isShowTitleBar) {
        LogMgr.i("HealthManage", "WebViewActivity nav url " + url);
        LaunchUtil.startActivity(context, newIntent(context, title, url, web_id, isShowTitleBar));
    }

    /**
     * Reaching 100% marks the load as done: count becomes -1 and the pending tick is removed, so
     * neither the wait dialog nor the timeout error can appear.
     */
    @Override
    public void customOnProgressChanged(WebView view, int newProgress) {
        super.customOnProgressChanged(view, newProgress);
        if (newProgress == 100) {
            count = -1;
            mHandler.removeMessages(1);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending load-timer tick so no dialog shows after destroy.
        if (mHandler != null) {
            mHandler.removeMessages(1);
        }
        super.onDestroy();
    }

    @Override
    public void onWebError(WebView view, WebResourceRequest req, WebResourceError rerr, String url, String web_id) {
        super.onWebError(view, req, rerr, url, web_id);
    }

    @Override
    public void initData() {
        count = 0;
        // Each tick first checks for the done marker, then acts on the count and schedules the
        // next tick. The first tick sees 0 after about 1 s, so the tick that sees 10 arrives after
        // about 11 s and the one that sees 60 after about 61 s.
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (count == -1) {
                    return;
                }

                // After about ten seconds without completion, asks whether to keep waiting.
                if (count == 10) {
                    CustomDialog dialog = new CustomDialog(WebViewActivity.this);
                    dialog.setTitle(R.string.remind);
                    dialog.setContent(R.string.webview_load_tip);
                    dialog.setCancelBtnText(R.string.cancel);
                    dialog.setConfirmBtnText(R.string.wait_tip);
                    dialog.setListener(new DialogEx.OnDialogListener() {
                        @Override
                        public void callback(Object... args) {
                            // A callback value of 1 keeps the page open; any other value closes
                            // the activity.
                            int i = (int) args[0];
                            if (i != 1) {
                                finish();
                            }
                        }
                    });
                    dialog.show();
                } else if (count == 60) {
                    if (TextUtil.isEmpty(web_id)) {
                        // Gives the error handler an id of "60" when the launch supplied none.
                        web_id = "60";
                    }
                    onWebError(getWebView(), null, null, null, web_id);
                }
                // The increment and reschedule also run on the dialog and timeout ticks, so
                // counting continues past them.
                count++;
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
        };
        // Starts the watchdog before the extras are read, so the timer covers the whole load.
        mHandler.sendEmptyMessageDelayed(1, 1000);


        mTitle = getIntent().getStringExtra("title");
        mShareTitle = getIntent().getStringExtra("share_title");
        isCanShare = getIntent().getBooleanExtra("isCanShare", false);
        webUrl = getIntent().getStringExtra("data");
        shareUrl = getIntent().getStringExtra("share_url");
        // Without a separate share URL, the page URL is shared.
        if (TextUtil.isEmpty(shareUrl)) {
            shareUrl = webUrl;
        }
        isShowTitleBar = getIntent().getBooleanExtra("isShowTitleBar", true);
        mPicUploadTask = new PicUploadTask();

        // Bluetooth library logging is turned off while the manager's own log saving is turned on;
        // the view model gets the data kernel and reports back through the Callback methods of
        // this class.
        dataKernelManager = DataKernelManager.getInstance();
        bzlOperateManager = dataKernelManager.getBzlOperateManager();
        BluetoothLog.boolBluetoothShowLog = false;
        bzlOperateManager.saveLog(true);
        viewModel = new DeviceViewModel();
        viewModel.setDataKernelManager(dataKernelManager);
        viewModel.setCallback(this);
        viewModel.setContext(this);

        // exeImUserSig is also called again after jsAction 3 replaces the stored profile.
        exeImUserSig();
    }




    @Override
    public void initTitleBar() {
        // An empty title still creates a title view, holding a single space, so setH5Title can
        // later fill it in.
        if (TextUtil.isEmpty(mTitle)) {
            mTvTitle = addTitleMid(" ");
        } else {
            // Titles longer than 10 characters keep their first 9 followed by six dots; a
            // 12-character title becomes 9 characters plus "......".
            if (mTitle.length() > 10) {
                mTitle = mTitle.substring(0, 9) + "......";
            }
            mTvTitle = addTitleMid(mTitle);
        }
        addTwoTitleBackIcon();
        getTitleBar().setBackgroundColor(getColor(R.color.top_title_bg));
        getTitleBar().getLayoutRight().setVisibility(View.GONE);
        // The bar is built first and then hidden, so changeCurrentUrl can still show it for pages
        // that need it.
        if (!isShowTitleBar) {
            getTitleBar().setVisibility(View.GONE);
        }


    }

    /**
     * Reads the URL from the intent on every start, so a URL that jsAction 12 writes into the
     * "data" extra is the one reloaded.
     */
    @Override
    protected void onLoadStart() {
        webUrl = getIntent().getStringExtra("data");
        loadUrl(webUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK is handled; a cancelled scan or pick does nothing.
            if (requestCode == SCAN_DEVICE_REQUEST_CODE) {//zxing扫码
                if (data != null) {
                    String result = data.getStringExtra("result");
                    Log.i(TAG, "zxing scan code--result:" + result);
                    try {
                        // Scanner output may end with CRLF, so the two trailing characters are
                        // removed first; "ABC\r\n" becomes "ABC".
                        if (result.endsWith("\r\n")) {
                            result = result.substring(0, result.length() - 2);
                        }

                        // Codes that carry this URL prefix are reduced to the device part that
                        // follows it.
                        String DEFAULT_FIX = "https://t.yuwell.com/m/004/#";
                        if (result.startsWith(DEFAULT_FIX)) {
                            result = result.replace(DEFAULT_FIX, "");
                        }

                        // Any exception in the cleanup, including a missing "result" extra, shows
                        // a toast instead of a crash.
                        result = result.trim();
                        Log.i(TAG, "zxing scan code--final result:" + result);
                        loadUrl("bindDevice", result.trim());
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("识别结果异常！");
                    }

                }
            } else if (requestCode == REQUEST_CODE_SCAN_CODE) {
                // JSONObject.quote turns the scan text into a quoted and escaped JS string
                // literal, so a value such as ab"c reaches the callback as one argument.
                if (data != null) {
                    String scanResult = data.getStringExtra("result");
                    String callback = data.getStringExtra("callbackFun");
                    String fun = "javascript:" + callback + "(" + JSONObject.quote(scanResult) + ")";
                    LogMgr.i("HealthManage", "WebViewActivity SCAN_CODE,jsFun:" + fun);
                    loadUrl(fun);
                }
            } else if (requestCode == REQUEST_CODE_PHOTO_PICK) {
                if (data != null) {
                    ArrayList<String> pathList = data.getStringArrayListExtra("images");
                    // An empty pick shows a toast and uploads nothing.
                    if (pathList.isEmpty() || pathList.size() == 0) {
                        ToastUtil.makeToast(R.string.toast_pick_photo_failed);
                        return;
                    }
                    uploadPhoto(pathList);
                }
            }
        }
    }

    @Override
    public void setH5Title(String title) {
        LogMgr.i("HealthManage", "setH5Title mShareTitle " + mShareTitle + ", title " + title + ", mTitle " + mTitle);
        // The width limit is 16 times the text size; with a 48 px text size, the title is cut to
        // fit 768 px and marked with "…".
        if (TextUtil.isNotEmpty2(title)) {
            float textSize = mTvTitle.getTextSize();
            mTitle = TextUtil.cutString(title, mTvTitle.getTextSize(), textSize * 16, "…");
            mTvTitle.setText(mTitle);
        }
    }

    /**
     * Dispatches numbered page commands; params is always stored first, so later device binding
     * reads the last params received, whatever its action number.
     */
    @Override
    public void jsAction(int action, String params) {
        super.jsAction(action, params);
        this.action = params;
        if (action == 1) {
            // Action 1 opens params as a URL in a new instance with web id "60", carrying over the
            // share flag.
            Intent intent = newIntent(WebViewActivity.this, "", params, "60", isShowTitleBar);
            intent.putExtra("isCanShare", isCanShare);
            LaunchUtil.startActivity(WebViewActivity.this, intent);

        } else if (action == 3) {
            try {
                Profile profile = new Profile();
                // Action 3 copies login fields from the JSON into a new profile. getString and
                // getBoolean throw on a missing key, so one absent field skips the whole update
                // and the chat signature refresh.
                JSONObject js=new JSONObject(params);

                profile.put(Profile.TProfile.userType, UserType.user);
                profile.put(Profile.TProfile.token, js.getString("token"));
                profile.put(Profile.TProfile.id, js.getString("id"));
                profile.put(Profile.TProfile.idNo,js.getString("idNo"));
                profile.put(Profile.TProfile.name, js.getString("name"));
                profile.put(Profile.TProfile.isBinding, js.getBoolean("isBinding"));
                profile.put(Profile.TProfile.age, js.getString("age"));
                profile.put(Profile.TProfile.sex, js.getString("sex"));
                profile.put(Profile.TProfile.userCode, js.getString("userCode"));
                profile.put(Profile.TProfile.userPhone, js.getString("userPhone"));
                profile.put(Profile.TProfile.avatar, js.getString("avatar"));
                profile.put(Profile.TProfile.refreshToken, js.getString("refreshToken"));

                Profile.inst().update(profile);

                exeImUserSig();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (action == 4) {
            // Action 4 opens the QR scanner; onActivityResult turns its result into a bindDevice
            // call to the page.
            Intent intent = new Intent(WebViewActivity.this, CaptureActivity.class);
            startActivityForResult(intent, SCAN_DEVICE_REQUEST_CODE);
        } else if (action == 5) {
            PermissionUtil.gotoPermission();
        } else if (action == 6) {
            // Action 6 expects params to have been "mac,name" for the device to bind.
            initPermission();
        } else if (action == 8) {
            ecgEnd();
        } else if (action == 9) {
            // Action 9 logs out the profile, cookies and chat, then drops any connected Bluetooth
            // device.
            Profile.inst().logout();
            CookieUtil.syncCookie();
            TUIUtils.imLogout();

            if (bzlOperateManager.isConnected()) {
                bzlOperateManager.disBleDeviceByMac();
            }
        } else if (action == 10) {
            //设备断开连接
            if (bzlOperateManager.isConnected()) {
                bzlOperateManager.disBleDeviceByMac();
            }
        } else if (action == 11) {
            //获取App版本号
            mHandler.postDelayed(() -> {
                // Posted 100 ms later through the watchdog handler; the version name is wrapped in
                // single quotes as the argument of getAppVersionNameResult.
                String jsFun = "javascript:getAppVersionNameResult('" + DeviceUtil.getAppVersionName() + "')";
                LogMgr.i("HealthManage", "WebViewActivity getAppVersionNameResult--jsFun--" + jsFun);
                getWebView().evaluateJavascript(jsFun, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.e(TAG, "getAppVersionNameResult onReceiveValue value=" + value);
                    }
                });
            }, 100);
        } else if (action == 12) {
            //根据URL加载新链接
            try {
                // Action 12 switches the page: the new URL also becomes the share URL and is
                // written into the intent, so a later onLoadStart reloads it rather than the
                // original.
                JSONObject js = new JSONObject(params);
                String newWebUrl = js.getString("url");
                LogMgr.i("HealthManage", "WebViewActivity loadNewUrl--webUrl:" + newWebUrl);
                if (TextUtil.isNotEmpty2(newWebUrl)) {
                    this.webUrl = newWebUrl;
                    this.shareUrl = webUrl;
                    getIntent().putExtra("data", webUrl);
                    loadUrl(webUrl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (action == 13) {
            //是否为老版本，1:老版，2：普通版
            try {
                JSONObject js = new JSONObject(params);
                String elderly = js.getString("elderly");
                LogMgr.i("HealthManage", "WebViewActivity isElderlyVersion--elderly:" + elderly);
                // Only the exact string "1" selects the elderly layout; any other value, such as
                // "2", selects the normal one.
                Profile.inst().setElderlyVersion(TextUtil.isNotEmpty2(elderly) && "1".equals(elderly));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (action == 14) {
            // Action 14 checks location permissions only; a true result from the check opens the
            // hint dialog.
            ArrayList<String> perList = new ArrayList<>();
            perList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            perList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (PermissionUtils.checkPermissions(this, perList)) {
                showRequestPermissionHintDlg(perList, getString(R.string.request_call_help_permission_hint));
            }
        }
    }

    /**
     * Runs only with a non-empty action string and no device connected. A true permission check
     * shows the hint dialog, and binding then waits for onRequestPermissionsResult; false binds
     * straight away.
     */
    private void initPermission() {
        if (action.isEmpty()) {
            ToastUtil.makeToast(R.string.please_input_device);
            return;
        }

        if (bzlOperateManager.isConnected()) {
            return;
        }

        ArrayList<String> perList = new ArrayList<>();
        perList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        perList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        perList.add(Manifest.permission.BLUETOOTH);
        perList.add(Manifest.permission.BLUETOOTH_SCAN);
        perList.add(Manifest.permission.BLUETOOTH_CONNECT);
        perList.add(Manifest.permission.READ_PHONE_STATE);
        perList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (PermissionUtils.checkPermissions(this, perList)) {
            showRequestPermissionHintDlg(perList, getString(R.string.request_storage_permission_hint));
        } else {
            bindDevice();
        }
    }

    /**
     * Splits the stored params at commas into the MAC address and the device name, for example
     * "AA:BB:CC:DD:EE:FF,Meter". Params without a comma make arr[1] throw, which is caught and
     * shown as a bind error toast.
     */
    private void bindDevice() {

        ToastUtil.makeToast(R.string.bind_deviceing);
        try {
            String[] arr = action.split(",");
            bzlOperateManager.setOpenBoundDeviceOption(false);
            // Bound-device auto options are turned off before connecting, and the view model then
            // watches the connection state for this MAC address.
            bzlOperateManager.connectBleDeviceByMacAndName(arr[0], arr[1]);

            viewModel.setOnBleConnectStatusListener(arr[0]);
        } catch (Exception e) {
            ToastUtil.makeToast(getString(R.string.bind_device_error) + "：" + e.getMessage());
        }

    }

    /**
     * Appends the current millisecond time to type, so "img" at 1234 ms gives "img1234"; a null
     * type gives the time alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * With in-page back enabled, Back on a main H5 page sends the task to the background instead
     * of closing the activity; otherwise it walks the web history, and only when no history
     * remains does the default handling close the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && isCanGoBack) {
            if (isMainPageH5(currentUrl)) {
                moveTaskToBack(true);
                return true;
            }

            if (canGoBack()) {
                goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The right-hand title-bar area hidden in initTitleBar becomes visible; params is only logged.
     */
    @Override
    public void setRightShareItem(String params) {
        getTitleBar().getLayoutRight().setVisibility(View.VISIBLE);
        LogMgr.e("HealthManage", "setRightShareItem params " + params);
    }

    @Override
    public void onNotify(int type, Object data) {
        super.onNotify(type, data);
        if (type == Notifier.NotifyType.file_download_success) {//下载完成
            ToastUtil.makeToast(getString(R.string.notification_download_complete));
        }
    }

    /**
     * The token arrives URL-encoded; if decoding fails, the raw value is kept and used as is.
     */
    @Override
    public void actionLoginFinish(String token) {
        LogMgr.i("HealthManage", "actionLoginFinish");
        try {
            token = URLDecoder.decode(token, "utf-8");
        } catch (Exception e) {
            LogMgr.i("HealthManage", "actionLoginFinish token decode error:" + e.getMessage());
        }

        LogMgr.i("HealthManage", "actionLoginFinish,token decoded");
        // An empty token downgrades the profile to a tourist user instead of storing a blank
        // token.
        if (TextUtil.isNotEmpty(token)) {
            Profile.inst().put(Profile.TProfile.userType, UserType.user);
            Profile.inst().put(Profile.TProfile.token, token);
        } else {
            Profile.inst().put(Profile.TProfile.userType, UserType.tourist);
        }
        LogNetwork.d("actionLoginFinish isLogin = " + Profile.inst().isLogin());
        // A logged-in user gets all cookies synced and is sent to the elderly or normal main
        // screen; either way this page is then closed.
        if (Profile.inst().isLogin()) {
            CookieUtil.syncAllCookie();
            startActivity(new Intent(this, Profile.inst().isElderlyVersion() ? OldMainActivity.class : MainActivity.class));
        } else {
            CookieUtil.syncCookie();
        }
        finish();
    }


    /**
     * Disables the WebView cache, so every page load goes to the network.
     */
    @Override
    public int getCacheMode() {
        return WebSettings.LOAD_NO_CACHE;
    }

    /**
     * Writes the token into the page's localStorage under a key that ends with the current
     * four-digit year, so the page must read the same year's key. The token is placed inside
     * single quotes in the script.
     */
    @Override
    protected void saveUserTokenToLocalStorage(WebView webView) {
        String userTokenKey = "yingji-admin-" + Calendar.getInstance().get(Calendar.YEAR);
        String userToken = Profile.inst().getToken();
        LogMgr.i("HealthManage", "saveUserTokenToLocalStorage userTokenKey:" + userTokenKey);
        String jsFun = "window.localStorage.setItem('" + userTokenKey + "','" + userToken + "');";
        String jsFun2 = "javascript:(function({ var localStorage = window.localStorage; localStorage.setItem('" + userTokenKey + "','" + userToken + "')})()";
        webView.evaluateJavascript(jsFun, null);
    }

    @Override
    public void actionToRootTab(Integer type) {
        LogMgr.i("HealthManage", "WebViewActivity actionToRootTab");
        Intent intent = new Intent(this, Profile.inst().isElderlyVersion() ? OldMainActivity.class : MainActivity.class);
        // A null type launches the main screen without the "vp_item" tab index.
        if (type != null) {
            intent.putExtra("vp_item", type.intValue());
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void actionSaveImg(String url) {
        if (TextUtil.isEmpty(url)) {
            return;
        }
        // The URL arrives encoded; a decode failure keeps the original string.
        try {
            url = URLDecoder.decode(url, "utf-8");
        } catch (Exception e) {
            LogMgr.i("HealthManage", "actionSaveImg url decode error:" + e.getMessage());
        }

        LogMgr.i("HealthManage", "actionSaveImg url:" + url);
        // Without storage access, nothing is downloaded now; the permission request is started
        // instead, and the image must be asked for again.
        if (checkStoragePermission()) {
            DownloadSaveImg.downloadImg(this, url);
        } else {
            checkPermissionType = 1;
            requestStoragePermission();
        }
    }

    @Override
    public void actionCallHelp() {
        startActivity(new Intent(this, CallHelpActivity.class));
    }

    @Override
    public void actionEmergencyContact() {
        startActivity(new Intent(this, EmergencyContactActivity.class));
    }

    /**
     * count is the maximum number of pictures passed to the picker; the picked paths come back
     * under REQUEST_CODE_PHOTO_PICK.
     */
    @Override
    public void actionUpdateImage(int count) {
        Intent intent = new Intent(this, PhotoSourcePickActivity.class);
        intent.putExtra("pic_count", count);
        startActivityForResult(intent, REQUEST_CODE_PHOTO_PICK, null);
    }

    /**
     * The loading dialog is shown first and dismissed in either upload callback; on failure the
     * error is reported under KUploadPhoto before dismissal.
     */
    private void uploadPhoto(ArrayList<String> pathList) {
        showLoadingDialog();
        if (pathList != null && pathList.size() > 0) {
            mPicUploadTask.exeUploadTask(pathList, null, new PicUploadTask.OnUploadedBeanListener() {
                @Override
                public void onUploadSuccess(List<UploadResult> beans) {
                    dismissLoadingDialog();
                    uploadImageResult(beans);
                }

                @Override
                public void onUploadFailed(String error) {
                    onNetworkError(KUploadPhoto, new NetError(error));
                    dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Turns upload results into page objects, with each index following the result order; two
     * results give indexes 0 and 1. The list is sent as JSON inside single quotes to the page's
     * uploadImageResult.
     */
    private void uploadImageResult(List<UploadResult> responseList) {
        if (responseList != null && responseList.size() > 0) {
            List<UploadImgInfo> uploadImgInfoList = new ArrayList<>();
            for (int i = 0; i < responseList.size(); i++) {
                UploadImgInfo uploadImgInfo = new UploadImgInfo();
                uploadImgInfo.setIndex(i);
                uploadImgInfo.setId(responseList.get(i).getString(UploadResult.TUploadResult.id));
                uploadImgInfo.setUrl(responseList.get(i).getString(UploadResult.TUploadResult.url));
                uploadImgInfoList.add(uploadImgInfo);
            }
            String jsFun = "javascript:uploadImageResult('" + GsonUtils.toJsonString(uploadImgInfoList) + "')";
            LogMgr.i("HealthManage", "WebViewActivity uploadImageResult--jsFun--" + jsFun);
            getWebView().evaluateJavascript(jsFun, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    Log.e(TAG, "onReceiveValue value=" + value);
                }
            });
        }
    }

    /**
     * Builds the storage permission list for type 1 and shows the hint dialog when the check
     * returns true.
     */
    private void checkPermission() {
        ArrayList<String> perList = new ArrayList<>();
        if (checkPermissionType == 1) {
            perList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            perList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (PermissionUtils.checkPermissions(this, perList)) {
            showRequestPermissionHintDlg(perList, getString(R.string.request_storage_permission_hint));
        }
    }

    /**
     * From API 30 (R) on, only all-files access counts; below that, both read and write storage
     * must be granted.
     */
    private boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            int readPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return (readPermission == PackageManager.PERMISSION_GRANTED) && (writePermission == PackageManager.PERMISSION_GRANTED);
        }
    }

    /**
     * On API 30 and above, opens the all-files access settings for this package, falling back to
     * the general all-files settings screen if the first intent fails; older versions use a
     * runtime request for write storage.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                startActivityForResult(intent, 2296);
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivityForResult(intent, 2296);
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2295);
        }
    }

    /**
     * Any open hint dialog is dismissed first, so at most one is tracked. The dialog cannot be
     * cancelled by Back or an outside touch, and only the confirm button starts the actual
     * permission request.
     */
    private void showRequestPermissionHintDlg(ArrayList<String> perList, String msg) {
        if (requestPermissionDlg != null) {
            requestPermissionDlg.dismiss();
        }
        requestPermissionDlg = new RequestPermissionHintDialog(WebViewActivity.this);
        requestPermissionDlg.setCancelable(false);
        requestPermissionDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        requestPermissionDlg.build(getString(R.string.remind), msg, getString(R.string.cancel), getString(R.string.confirm), new RequestPermissionHintDialog.OnPopSelectDialogClick() {
            @Override
            public void OnCancelBtnClicked() {
                requestPermissionDlg.dismiss();
                requestPermissionDlg = null;
            }

            @Override
            public void OnConfirmBtnClicked() {
                requestPermissionDlg.dismiss();
                requestPermissionDlg = null;
                PermissionUtils.checkRequiredPermissions(WebViewActivity.this, perList);
            }
        });
        requestPermissionDlg.show();
    }

    /**
     * Records the URL for onKeyDown and shows or hides the title bar for each page change, which
     * overrides the isShowTitleBar choice from launch.
     */
    @Override
    public void changeCurrentUrl(String currentUrl) {
        super.changeCurrentUrl(currentUrl);
        this.currentUrl = currentUrl;
        if (isHideTitleBarH5(currentUrl)) {
            getTitleBar().setVisibility(View.GONE);
        } else {
            getTitleBar().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void actionScanCode(String callbackFun) {
    }

    /**
     * Which chat to open once doctor accounts arrive: 1 for the AI doctor, 2 for the real doctor,
     * and 0 before either action has run.
     */
    private int actionOnlineAiDoctor = 0;

    /**
     * Prefers the cached AI doctor account; when none is stored, it fetches the accounts, and
     * onNetworkSuccess opens the chat using mode 1. Errors reading the cache leave the empty
     * defaults, which also lead to a fetch.
     */
    @Override
    public void actionOnlineAiDoctor() {
        actionOnlineAiDoctor = 1;
        String aiDoctorCode = "";
        String realDoctorCode = "";
        String userName = "";
        try {
            aiDoctorCode = Sp.inst().getString("ai_doctor_code");
            realDoctorCode = Sp.inst().getString("real_doctor_code");
            userName = Sp.inst().getString("doctor_name");
        } catch (Exception e) {

        }
        if (TextUtil.isEmpty2(aiDoctorCode)) {
            exeNetworkRequest(KGetDoctorImAccount, NetFactory.getDoctorImAccount());
        } else {
            // An empty stored name falls back to the generic online-doctor string.
            if (TextUtil.isEmpty2(userName)) {

                userName = getString(R.string.online_doctor);
            }
            LogMgr.i("HealthManage", "aiDoctorCode：" + aiDoctorCode + ",realDoctorCode：" + realDoctorCode + ",userName:" + userName);
            TUIUtils.startC2CChat(aiDoctorCode, userName, true, true);
        }
    }

    /**
     * Same flow as the AI doctor but keyed on the real doctor code, with mode 2 for the deferred
     * chat.
     */
    @Override
    public void actionOnlineDoctor() {
        actionOnlineAiDoctor = 2;
        String aiDoctorCode = "";
        String realDoctorCode = "";
        String userName = "";
        try {
            aiDoctorCode = Sp.inst().getString("ai_doctor_code");
            realDoctorCode = Sp.inst().getString("real_doctor_code");
            userName = Sp.inst().getString("doctor_name");
        } catch (Exception e) {

        }
        if (TextUtil.isEmpty2(realDoctorCode)) {
            exeNetworkRequest(KGetDoctorImAccount, NetFactory.getDoctorImAccount());
        } else {
            if (TextUtil.isEmpty2(userName)) {

                userName = getString(R.string.online_doctor);
            }
            LogMgr.i("HealthManage", "aiDoctorCode：" + aiDoctorCode + ",realDoctorCode：" + realDoctorCode + ",userName:" + userName);

            TUIUtils.startC2CChat(realDoctorCode, userName, true, true);
        }
    }

    /**
     * Opens the URL in a new instance with title bar shown; pages whose URL contains the host
     * named in the call get isCanGoBack false, so Back is not routed into their web history.
     */
    @Override
    public void actionOpenH5(String url) {
        //京东健康页面不启用网页内返回
        nav(WebViewActivity.this, "", url, "60", true, !url.contains("jqk.jd.com"));
    }

    @Override
    public void actionQueryHealthProblem() {
        PreviewUtil.toQueryHealthProblem(Profile.inst().getString(Profile.TProfile.userCode));
    }

    @Override
    public void actionMedicalReport() {
        startActivity(new Intent(this, MedicalReportActivity.class));
    }

    /**
     * Returns "1000" and starts ECG capture only when a device is connected, after telling the
     * page enableLoading "0"; otherwise it returns "9999" and starts nothing.
     */
    @Override
    public String toEcgStart() {
        super.ecgStart();
        String code;
        if (bzlOperateManager.isConnected()) {
            loadUrl("enableLoading", "0");
            viewModel.ecgStart();
            code = "1000";//已经连接上了设备
        } else {
            code = "9999";//无法连接上设备
        }
        return code;
    }

    @Override
    public void ecgEnd() {
        super.ecgEnd();
        viewModel.ecgStop();
    }

    /**
     * Status strings from the view model: "1000" confirms binding, "9999" and "6" stop capture and
     * re-enable the page loading state, and any other string is treated as ECG data and uploaded.
     */
    @Override
    public void onDataReceived(String result) {
        try {
            if ("1000".equals(result)) {
                ToastUtil.makeToast(R.string.bind_device_ok);
            } else if ("9999".equals(result)) {
                ToastUtil.makeToast(R.string.bind_device_error);
                viewModel.ecgStop();
                loadUrl("enableLoading", "1");
            } else if ("6".equals(result)) {
                viewModel.ecgStop();
                loadUrl("enableLoading", "1");
            } else {
                Log.i("====tttttt=====", "===请求后台接口=> ");
                // The upload reply arrives in onNetworkSuccess or onNetworkError under KECGINFO.
                exeNetworkRequest(KECGINFO, NetFactory.upEcgInfo(result));

            }
        } catch (Exception e) {
            ToastUtil.makeToast(e.getMessage());
        }
    }

    /**
     * Downloads the QR image and shares it; the fetcher is shut down after success or failure, so
     * each call uses a fresh fetcher.
     */
    @Override
    public void actionShareWeChatWorkQR() {
        WxShareUtils wxShareUtils = new WxShareUtils(this);
        BitmapFetcher bitmapFetcher = new BitmapFetcher();
        bitmapFetcher.fetch("http://assets.example/api/upload/constant_file/wechat_work_qr.jpg",
                new BitmapFetcher.Callback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        wxShareUtils.shareImg(bitmap);
                        bitmapFetcher.shutdown();
                    }

                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                        bitmapFetcher.shutdown();
                    }
                });
    }

    /**
     * Responses are routed by the action id given to exeNetworkRequest.
     */
    @Override
    public void onNetworkSuccess(int action, Object data) {
        if (action == KGetDoctorImAccount) {
            Response<DoctorInfo> response = (Response<DoctorInfo>) data;
            if (response.isSucceed()) {
                DoctorInfo doctorInfo = response.getData();
                // The three doctor values are cached before the chat opens, so later actions skip
                // the fetch. With mode 0 they are only cached and no chat starts.
                if (doctorInfo == null) {
                    ToastUtil.makeToast("医生信息为空.");
                    return;
                }
                String aiDoctorCode = doctorInfo.getString(DoctorInfo.TDoctorInfo.aiCode);
                String realDoctorCode = doctorInfo.getString(DoctorInfo.TDoctorInfo.userCode);
                String userName = doctorInfo.getString(DoctorInfo.TDoctorInfo.userName);
                Sp.inst().save("ai_doctor_code", aiDoctorCode);
                Sp.inst().save("real_doctor_code", realDoctorCode);
                Sp.inst().save("doctor_name", userName);
                if (1 == actionOnlineAiDoctor) {
                    TUIUtils.startC2CChat(aiDoctorCode, userName, true, true);
                } else if (2 == actionOnlineAiDoctor) {
                    TUIUtils.startC2CChat(realDoctorCode, userName, true, true);
                }
            }
        } else if (action == KECGINFO) {
            Log.i("====tttttt=====", "===后台接口响应成功=> ");
            // Capture is stopped and the page loading state restored whether or not the upload
            // succeeded; only a failure shows its error.
            viewModel.ecgStop();
            loadUrl("enableLoading", "1");
            Response<String> response = (Response<String>) data;

            if (!response.isSucceed()) {
                ToastUtil.makeToast(response.getError());
            }
        }
    }

    /**
     * Parses the raw text per action: the doctor reply is read from its "data" field, and the ECG
     * reply as ResponseInfo. Other actions get null.
     */
    @Override
    public Object onNetworkResponse(int action, NetworkResponse response) throws Exception {
        if (action == KGetDoctorImAccount) {
            return JsonParser.ev(response.getText(), DoctorInfo.class, "data");
        } else if (action == KECGINFO) {
            return JsonParser.ev(response.getText(), ResponseInfo.class);
        }
        return null;
    }

    @Override
    public void onNetworkError(int action, NetError error) {
        super.onNetworkError(action, error);
        // After an ECG upload error, only the page loading state is restored here.
        if (action == KECGINFO) {
            Log.i("====tttttt=====", "===后台接口响应失败=>" + error.getMessage());
            loadUrl("enableLoading", "1");
        }
    }

    /**
     * Binding proceeds only for PermissionUtils.KRequestCode and only if the first permission in
     * the result was granted; later entries are not checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtils.KRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                bindDevice();
            }
        }
    }

    /*
     *  判断是否主页
     */
    private boolean isMainPageH5(String url) {
        // Uses the stored main-page list when present, otherwise the defaults below.
        String[] configUrl = getConfigUrl(1);
        if (configUrl == null) {
            configUrl = new String[]{
                    "/h5/#/healthHomePage",
                    "/h5/#/health-report",
                    "/h5/#/newIndex",
                    "/h5/#/mine",
                    "/h5/#/oldAgeHealth",
                    "/h5/#/chineseMedicineIndex",
                    "/h5/#/oldAgeChineseMedicine"};
        }

        boolean isMainPage = false;

        // Matching is by substring: ".../h5/#/mine?tab=1" matches "/h5/#/mine", and so would any
        // longer path that starts with it.
        for (String s : configUrl) {
            if (url.contains(s)) {
                isMainPage = true;
                break;
            }
        }
        return isMainPage;
    }

    /*
     *  判断是否隐藏标题栏
     */
    private boolean isHideTitleBarH5(String url) {
        // Uses the stored hide-title-bar list when present, otherwise the defaults below.
        String[] configUrl = getConfigUrl(2);
        if (configUrl == null) {
            configUrl = new String[]{
                    "/h5/#/login",
                    "/h5/#/informationGathering",
                    "/h5/#/healthHomePage",
                    "/h5/#/health-report",
                    "/h5/#/health-daily-report-list",
                    "/h5/#/health-daily-report-detail",
                    "/h5/#/health-weekend-report-list",
                    "/h5/#/health-weekend-report-detail",
                    "/h5/#/newIndex",
                    "/h5/#/mine",
                    "/h5/#/chineseMedicineIndex",
                    "/h5/#/oldAgeHealth",
                    "/h5/#/oldAgeChineseMedicine",
                    "/h5/#/healthArchive",
                    "/h5/#/survey",
                    "/h5/#/unbind",
                    "/h5/#/healthArchive/upload"
            };
        }

        boolean isHide = false;

        // Substring matching means "/h5/#/healthArchive" already covers
        // "/h5/#/healthArchive/upload".
        for (String s : configUrl) {
            if (url.contains(s)) {
                isHide = true;
                break;
            }
        }
        return isHide;
    }

    /*
     * 获取H5的配置
     */
    private String[] getConfigUrl(int ruleType) {
        // Returns null when nothing is stored, so callers fall back to their built-in lists; a
        // stored list that is itself null also triggers the fallback.
        String ruleConfig = Sp.inst().getString("app_h5_config", null);
        if (ruleConfig == null) {
            return null;
        }

        // Gson returns null for empty JSON text and throws for malformed text; the throw is not
        // caught here.
        RuleConfigInfo ruleConfigInfo = GsonUtils.getGson().fromJson(ruleConfig, RuleConfigInfo.class);
        if (ruleConfigInfo == null) {
            return null;
        }

        // Rule type 1 selects the main-page list and 2 the hide-title-bar list; any other type
        // returns null.
        if (ruleType == 1) {
            return ruleConfigInfo.appMainPageH5;
        } else if (ruleType == 2) {
            return ruleConfigInfo.appHideTitleBarH5;
        }
        return null;
    }
}
