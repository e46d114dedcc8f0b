package com.ixtetro.djx.health.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.DeviceJobs;
import com.app.yakimplibrary.DataKernelManager;
import com.ixtetro.djx.health.BackendLogin;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.photo.PhotoSourcePickActivity;
import com.ixtetro.djx.health.activity.yak.DeviceFile;
import com.ixtetro.djx.health.biz.impl.UserFacade;
import com.ixtetro.djx.health.biz.intf.ILocation;
import com.ixtetro.djx.health.dialog.CustomDialog;
import com.ixtetro.djx.health.dialog.RequestPermissionHintDialog;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.sp.Sp;
import com.ixtetro.djx.health.utils.TUIUtils;
import com.ixtetro.djx.health.zxing.activity.CaptureActivity;
import com.tencent.imsdk.v2.StandInIMServer;
import com.tencent.qcloud.tuicore.TUILogin;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import lib.extend.activity.WebViewActivityEx;
import lib.extend.network.UrlUtil;
import standin.device.DeviceStack;
import standin.device.ShadowNativeLib;
import standin.device.SimDevice;
import standin.server.BackendServer;

/**
 * The H5 shell, its hand-offs and the bridge calls of the H5 pages, played as
 * the page would: through the "JSInterface" object and the WebViewClient's appdjxhealth:// links.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityJobsTest {
    private BackendServer server;
    private Application app;
    private String home;
    private final List<ActivityController<WebViewActivity>> opened = new ArrayList<>();
    private WebViewActivity web;

    @Before
    public void setUp() throws Exception {
        StandInIMServer.reset();
        server = BackendLogin.start();
        app = RuntimeEnvironment.getApplication();
        home = UrlUtil.getBaseApiUrl() + "/h5/#/health";
        web = open(WebViewActivity.newIntent(app, app.getString(R.string.app_name), home, "", false));
    }

    @After
    public void tearDown() {
        for (ActivityController<WebViewActivity> c : opened) {
            c.pause().stop().destroy();
        }
        DeviceStack.reset();
        BackendLogin.stop(server);
    }

    private WebViewActivity open(Intent intent) {
        ActivityController<WebViewActivity> c = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static WebView webView(WebViewActivity a) {
        return a.findViewById(R.id.web_view_ex_wv);
    }

    private WebViewActivityEx.MyJavaScriptInterface js() {
        return (WebViewActivityEx.MyJavaScriptInterface) shadowOf(webView(web)).getJavascriptInterface("JSInterface");
    }

    /** The page navigates to url: the WebViewClient decides, as WebView asks it to. */
    private void link(String url) {
        WebView view = webView(web);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        });
        idle();
    }

    /** The WebView has loaded url. */
    private void pageFinished(String url) {
        shadowOf(webView(web)).getWebViewClient().onPageFinished(webView(web), url);
    }

    private String lastJs() {
        idle();
        return shadowOf(webView(web)).getLastEvaluatedJavascript();
    }

    private Intent nextStarted() {
        Intent i = shadowOf(web).getNextStartedActivity();
        return i != null ? i : shadowOf(app).getNextStartedActivity();
    }

    private String tokenCookie() {
        return CookieManager.getInstance().getCookie(server.hostPort());
    }

    @Test
    public void theH5HomeLoadsSignedInWithItsCookieLocalStorageTokenAndImSession() {
        String token = Profile.inst().getToken();

        assertEquals(home, shadowOf(webView(web)).getLastLoadedUrl());
        assertTrue(tokenCookie().contains("token=" + token));
        assertTrue(TUILogin.isUserLogined());
        assertEquals(Profile.inst().getUserCode(), TUILogin.getUserId());
        assertEquals(View.GONE, web.getTitleBar().getVisibility());

        pageFinished(home);
        assertEquals("window.localStorage.setItem('yingji-admin-" + Calendar.getInstance().get(Calendar.YEAR) + "','" + token + "');", lastJs());
        pageFinished(UrlUtil.getBaseApiUrl() + "/h5/#/screen");
        assertEquals(View.VISIBLE, web.getTitleBar().getVisibility());
        pageFinished(UrlUtil.getBaseApiUrl() + "/h5/#/login");
        assertEquals(View.GONE, web.getTitleBar().getVisibility());
    }

    @Test
    public void backLeavesAMainPageToTheLauncherAndGoesBackInOthers() {
        pageFinished(UrlUtil.getBaseApiUrl() + "/h5/#/mine");
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(shadowOf(web).isTaskMovedToBack());

        pageFinished(UrlUtil.getBaseApiUrl() + "/h5/#/health-daily-report-detail?id=7");
        shadowOf(webView(web)).setCanGoBack(true);
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(webView(web)).getGoBackInvocations());
        assertFalse(web.isFinishing());
    }

    @Test
    public void aPageNotLoadedIn10sOffersToWaitOrLeave() {
        shadowOf(webView(web)).getWebChromeClient().onProgressChanged(webView(web), 100);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(ShadowDialog.getLatestDialog());

        WebViewActivity slow = open(WebViewActivity.newIntent(app, "", home, "", true));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(11));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof CustomDialog && tip.isShowing());
        assertEquals(app.getString(R.string.webview_load_tip), ((TextView) tip.findViewById(R.id.dialog_sample_tv_content)).getText().toString());
        assertEquals(app.getString(R.string.wait_tip), ((TextView) tip.findViewById(R.id.dialog_confirm)).getText().toString());
        tip.findViewById(R.id.dialog_confirm).performClick();
        assertFalse(tip.isShowing());
        assertFalse(slow.isFinishing());

        WebViewActivity slower = open(WebViewActivity.newIntent(app, "", home, "", true));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(11));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        assertTrue(slower.isFinishing());
    }

    @Test
    public void h5PagesOpenReplaceAndCloseScreens() throws Exception {
        String detail = UrlUtil.getBaseApiUrl() + "/h5/#/health-daily-report-detail?id=7";
        js().actionDetail(detail);
        Intent next = nextStarted();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(detail, next.getStringExtra("data"));
        assertEquals("60", next.getStringExtra("id"));
        assertFalse(next.getBooleanExtra("isShowTitleBar", true));

        String mine = UrlUtil.getBaseApiUrl() + "/h5/#/mine";
        js().loadNewUrl("{\"url\":\"" + mine + "\"}");
        assertEquals(mine, shadowOf(webView(web)).getLastLoadedUrl());
        assertEquals(mine, web.getIntent().getStringExtra("data"));
        js().loadNewUrl("{\"link\":\"" + home + "\"}");
        assertEquals(mine, shadowOf(webView(web)).getLastLoadedUrl());

        String outside = "https://shop.example/item?id=1&from=h5";
        link("appdjxhealth://actionOpenh5?url=" + URLEncoder.encode(outside, "UTF-8"));
        next = nextStarted();
        assertEquals(outside, next.getStringExtra("data"));
        assertTrue(next.getBooleanExtra("isShowTitleBar", false));
        assertTrue(WebViewActivityEx.isCanGoBack);

        link("appdjxhealth://actionFinishWebview");
        assertTrue(web.isFinishing());
    }

    @Test
    public void otherSitesOpenInTheBrowserAndGetNoCameraOrMicrophone() {
        String mine = UrlUtil.getBaseApiUrl() + "/h5/#/mine";
        link(mine);
        assertEquals(mine, shadowOf(webView(web)).getLastLoadedUrl());

        String outside = "https://elsewhere.example/page";
        link(outside);
        assertEquals(mine, shadowOf(webView(web)).getLastLoadedUrl());
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(outside, browser.getDataString());

        assertArrayEquals(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE}, cameraGranted(UrlUtil.getBaseApiUrl() + "/"));
        assertNull(cameraGranted("https://elsewhere.example/"));
    }

    /** A page of origin asks for the camera; what the app grants, or null when it denies. */
    private String[] cameraGranted(String origin) {
        String[][] granted = {{"undecided"}};
        shadowOf(webView(web)).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse(origin); }
            public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
            public void grant(String[] resources) { granted[0] = resources; }
            public void deny() { granted[0] = null; }
        });
        return granted[0];
    }

    @Test
    public void telWeChatAndAlipayLinksGoToTheirAppsOrSayTheAppIsMissing() {
        shadowOf(app).checkActivities(true);
        installApp("dialer", "tel");
        link("tel:120");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:120", dial.getDataString());

        link("weixin://wap/pay?prepayid=wx1");
        assertEquals("未检测到微信客户端，请安装后重试。", ShadowToast.getTextOfLatestToast());
        link("alipays://platformapi/startapp?appId=20000067");
        assertEquals("未检测到支付宝客户端，请安装后重试。", ShadowToast.getTextOfLatestToast());
        assertFalse(web.isFinishing());

        installApp("wechat", "weixin");
        link("weixin://biz/ww/kefu/https%3A%2F%2Fwork.weixin.qq.com%2Fkfid%2Fkf1");
        Intent kefu = nextStarted();
        assertTrue(kefu.getDataString().startsWith("weixin://biz/ww/kefu/"));
        assertTrue((kefu.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(web.isFinishing());
    }

    private void installApp(String name, String scheme) {
        ComponentName c = new ComponentName("phone." + name, "phone." + name + ".Main");
        IntentFilter filter = new IntentFilter(scheme == null ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(c);
        try {
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(c, filter);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void h5LoginSavesTheSessionAndLogsIntoIm() throws Exception {
        Profile signedIn = Profile.inst();
        JSONObject user = new JSONObject();
        for (Profile.TProfile f : new Profile.TProfile[]{Profile.TProfile.token, Profile.TProfile.id, Profile.TProfile.idNo,
                Profile.TProfile.name, Profile.TProfile.age, Profile.TProfile.sex, Profile.TProfile.userCode,
                Profile.TProfile.userPhone, Profile.TProfile.avatar, Profile.TProfile.refreshToken}) {
            user.put(f.name(), signedIn.getString(f));
        }
        user.put("isBinding", false);
        Profile.inst().logout();
        TUIUtils.imLogout();
        idle();

        user.remove("refreshToken");
        js().saveUserInfo(user.toString());
        assertFalse(Profile.inst().isLogin());

        user.put("refreshToken", "r1");
        Sp.inst().save("im_login_time", 0L);
        js().saveUserInfo(user.toString());
        idle();
        assertTrue(Profile.inst().isLogin());
        assertEquals(user.getString("token"), Profile.inst().getToken());
        assertTrue(TUILogin.isUserLogined());
        assertEquals(user.getString("userCode"), TUILogin.getUserId());
        assertTrue(Sp.inst().getLong("im_login_time") > 0);
        pageFinished(home);
        assertTrue(lastJs().endsWith("','" + user.getString("token") + "');"));
    }

    @Test
    public void copiesTextForTheH5() {
        js().actionCopy("WX-20240501");
        idle();

        ClipboardManager cm = app.getSystemService(ClipboardManager.class);
        assertEquals("WX-20240501", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tellsTheH5TheVersionNameAndStatusBarHeight() {
        js().getAppVersionName();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals("javascript:getAppVersionNameResult('4.0.6')", lastJs());
        assertEquals(56, js().getStatusBarHeight());
    }

    @Test
    public void storesTheElderlyFlag() {
        js().setElderlyVersion("{\"elderly\":\"1\"}");
        assertTrue(Profile.inst().isElderlyVersion());
        js().setElderlyVersion("{\"elderly\":\"2\"}");
        assertFalse(Profile.inst().isElderlyVersion());
    }

    @Test
    public void opensTheAppsPermissionSettings() {
        js().gotoPermission();

        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    private static final String[] BIND_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** The H5 binds the simulated watch and the app reports the deep connection. */
    private SimDevice bindWatch() throws InterruptedException {
        SimDevice sim = DeviceJobs.watch();
        shadowOf(app).grantPermissions(BIND_PERMISSIONS);
        js().toBindDevice("YAK," + DeviceJobs.MAC);
        DeviceJobs.waitFor(() -> app.getString(R.string.bind_device_ok).equals(ShadowToast.getTextOfLatestToast()), 5000);
        return sim;
    }

    @Test
    public void aScannedQrCodeIsHandedToTheH5() {
        js().actionScanCode();
        ShadowActivity.IntentForResult scan = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        shadowOf(web).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("result", "https://t.yuwell.com/m/004/#D80B9A123456\r\n"));
        assertEquals("javascript:bindDevice('D80B9A123456')", lastJs());
    }

    @Test
    public void toBindDeviceConnectsTheWatch() throws Exception {
        bindWatch();

        assertTrue(DataKernelManager.getInstance().getBzlOperateManager().isConnected());
        assertEquals(DeviceJobs.MAC, DeviceFile.inst().getDeviceAddress());
    }

    @Test
    public void toBindDeviceWithoutDataPermissionsOrMacFails() throws Exception {
        DeviceJobs.watch();
        js().toBindDevice("");
        assertEquals(app.getString(R.string.please_input_device), toast());

        js().toBindDevice("YAK," + DeviceJobs.MAC);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint instanceof RequestPermissionHintDialog && hint.isShowing());
        assertEquals(app.getString(R.string.request_storage_permission_hint), ((TextView) hint.findViewById(R.id.tv_dialog_text)).getText().toString());
        hint.findViewById(R.id.tv_cancel).performClick();
        assertFalse(hint.isShowing());
        assertNull(shadowOf(web).getLastRequestedPermission());

        js().toBindDevice("YAK," + DeviceJobs.MAC);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(web).getLastRequestedPermission();
        assertEquals(601, asked.requestCode);
        assertEquals(BIND_PERMISSIONS.length, asked.requestedPermissions.length);
        shadowOf(app).grantPermissions(BIND_PERMISSIONS);
        int[] granted = new int[asked.requestedPermissions.length];
        web.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        DeviceJobs.waitFor(() -> app.getString(R.string.bind_device_ok).equals(toast()), 5000);
        js().disBleDeviceByMac();
        idle();

        js().toBindDevice(DeviceJobs.MAC);
        assertTrue(toast().startsWith(app.getString(R.string.bind_device_error)));
    }

    @Test
    public void disBleDeviceByMacDisconnectsTheWatch() throws Exception {
        SimDevice sim = bindWatch();
        js().disBleDeviceByMac();
        idle();

        assertFalse(sim.isLinked());
        assertFalse(DataKernelManager.getInstance().getBzlOperateManager().isConnected());
        assertEquals("", DataKernelManager.getInstance().getBzlOperateManager().getConnectedBleMac());
    }

    @Test
    public void anEcgRecordedOnTheWatchIsUploaded() throws Exception {
        ShadowLog.clear();
        assertEquals("9999", js().ecgStart());

        SimDevice sim = bindWatch();
        assertEquals("1000", js().ecgStart());
        assertEquals("javascript:enableLoading('0')", lastJs());
        DeviceJobs.waitFor(() -> "javascript:enableLoading('1')".equals(lastJs()), 5000);
        List<String> uploads = server.ecgUploads(Profile.inst().getAccount());
        assertEquals(1, uploads.size());
        assertTrue(new JSONObject(uploads.get(0)).getJSONArray("valueList").length() > 0);
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains(Profile.inst().getToken()))); // the session's logs

        int frames = sim.received().size();
        js().ecgEnd();
        idle();
        assertEquals(frames + 1, sim.received().size());
        assertArrayEquals(ShadowNativeLib.request(0xA2, 2, 0x11, new int[]{2}, null), sim.received().get(frames));
    }

    @Test
    public void theWeChatWorkQrIsFetchedAndHandedToWeChat() throws Exception {
        // The assets host the code names is reached through the JVM's proxy setting, pointed at the stand-in.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            js().shareWeChatWorkQR();
            DeviceJobs.waitFor(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()), 5000);
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void h5LogoutEndsTheSessionCookieImLoginAndWatchLink() throws Exception {
        SimDevice sim = bindWatch();
        js().toLogOut();
        idle();

        assertFalse(Profile.inst().isLogin());
        assertEquals("token=", tokenCookie());
        assertFalse(TUILogin.isUserLogined());
        assertFalse(sim.isLinked());
    }

    private static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void locationPermissionIsExplainedAheadOfHelpThenTheLocationIsFollowed() {
        js().checkCallHelpPermission();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.request_call_help_permission_hint), ((TextView) hint.findViewById(R.id.tv_dialog_text)).getText().toString());
        hint.findViewById(R.id.tv_cancel).performClick();
        assertFalse(hint.isShowing());
        assertNull(shadowOf(web).getLastRequestedPermission());

        js().checkCallHelpPermission();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(web).getLastRequestedPermission();
        assertEquals(601, asked.requestCode);
        assertEquals(2, asked.requestedPermissions.length);
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        Dialog last = ShadowDialog.getLatestDialog();
        js().checkCallHelpPermission();
        assertEquals(last, ShadowDialog.getLatestDialog());

        UserFacade.deInit();
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        List<Location> heard = new ArrayList<>();
        ILocation location = UserFacade.getInstance().getLocationMgr();
        location.requestLocationUpdate(heard::add);
        Location fix = fix(31.2304, 121.4737, 8);
        shadowOf(lm).simulateLocation(fix);
        shadowOf(lm).simulateLocation(fix(31.3, 121.5, 500));
        idle();
        assertEquals(1, heard.size());
        assertEquals(31.2304, location.getLocation().getLatitude(), 1e-9);
    }

    private static Location fix(double lat, double lon, float accuracy) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(accuracy);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    @Test
    public void photosTakenForTheH5AreUploadedAndReportedBack() throws Exception {
        link("appdjxhealth://actionUpdateImage?maxCount=3");
        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(PhotoSourcePickActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(3, pick.intent.getIntExtra("pic_count", 0));

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        installApp("camera", null);
        PhotoSourcePickActivity source = Robolectric.buildActivity(PhotoSourcePickActivity.class, pick.intent).setup().get();
        source.findViewById(R.id.pic_source_tv_take).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(source).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(source).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        assertTrue(source.isFinishing());

        shadowOf(web).receiveResult(pick.intent, shadowOf(source).getResultCode(), shadowOf(source).getResultIntent());
        DeviceJobs.waitFor(() -> String.valueOf(lastJs()).startsWith("javascript:uploadImageResult("), 5000);
        String js = lastJs();
        JSONArray uploaded = new JSONArray(js.substring(js.indexOf('\'') + 1, js.lastIndexOf('\'')));
        assertEquals(1, uploaded.length());
        assertEquals(0, uploaded.getJSONObject(0).getInt("index"));
        try (InputStream in = new URL(uploaded.getJSONObject(0).getString("url")).openStream()) {
            assertEquals(48, BitmapFactory.decodeStream(in).getHeight());
        }

        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("images", new ArrayList<>()));
        assertEquals(app.getString(R.string.toast_pick_photo_failed), toast());
    }

    @Test
    public void aPictureOfTheH5IsSavedToTheGalleryOnceFileAccessIsGranted() throws Exception {
        String picture = upload(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        String link = "appdjxhealth://actionSavePicture?picUrl=" + URLEncoder.encode(picture, "UTF-8");
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        allFilesAccess(AppOpsManager.MODE_IGNORED);
        link(link);
        ShadowActivity.IntentForResult settings = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());
        assertEquals(2296, settings.requestCode);

        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        assertTrue(camera.mkdirs());
        link(link);
        DeviceJobs.waitFor(() -> "图片保存成功！".equals(toast()), 5000);
        File[] saved = camera.listFiles();
        assertEquals(1, saved.length);
        assertEquals(30, BitmapFactory.decodeFile(saved[0].getPath()).getHeight());

        link("appdjxhealth://actionSavePicture?picUrl=" + URLEncoder.encode(picture + "-gone", "UTF-8"));
        DeviceJobs.waitFor(() -> "图片保存失败！".equals(toast()), 5000);
    }

    private void allFilesAccess(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), mode);
    }

    /** Puts a picture on the stand-in as the H5 pages' uploads do; returns its URL. */
    private String upload(Bitmap bitmap) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        String body = "content=" + URLEncoder.encode("{\"file\":\"" + Base64.getEncoder().encodeToString(jpeg.toByteArray()) + "\"}", "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL(UrlUtil.getBaseApiUrl() + "/health/api/files/v1/upload/examination-file").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", Profile.inst().getToken());
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data").getString("url");
        }
    }

    @Test
    public void anExpiredSessionLogsTheUserOut() throws Exception {
        Profile.inst().put(Profile.TProfile.token, "expired-token");
        Sp.inst().save("ai_doctor_code", "");
        link("appdjxhealth://actionOnlineAiDoctor");
        for (int i = 0; i < 300 && Profile.inst().isLogin(); i++) {
            Thread.sleep(10);
            idle();
        }

        assertFalse(Profile.inst().isLogin());
        assertEquals("token=", tokenCookie());
        assertFalse(web.isFinishing());
    }
}
