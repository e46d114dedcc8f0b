package com.ixtetro.djx.health.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.ixtetro.djx.health.BackendLogin;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.notify.Notifier;
import com.tencent.imsdk.v2.StandInIMServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import lib.extend.network.UrlUtil;
import standin.device.DeviceStack;
import standin.server.BackendServer;

/**
 * The tabbed homes: the H5 home hands the signed-in user to the native home by the appdjxhealth:// links,
 * the elderly flag it stored picks the old home, and the tabs switch (those past the first only when signed in).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJoinsTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        StandInIMServer.reset();
        server = BackendLogin.start();
    }

    @After
    public void tearDown() {
        BackendLogin.stop(server);
        DeviceStack.reset();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The H5 home as SplashActivity opens it. */
    public static WebViewActivity h5Home() {
        return Robolectric.buildActivity(WebViewActivity.class, WebViewActivity.newIntent(RuntimeEnvironment.getApplication(),
                "健康", UrlUtil.getBaseApiUrl() + "/h5/#/health", "", false)).setup().get();
    }

    /** The page following an appdjxhealth:// link, as the WebView hands it to the activity. */
    public static void followLink(WebViewActivity activity, String url) {
        WebView webView = activity.findViewById(R.id.web_view_ex_wv);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        });
    }

    private static Intent nextStarted(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void assertSelectedTab(Activity home, int... tabIds) {
        for (int i = 0; i < tabIds.length; i++) {
            assertEquals(i == 0, home.findViewById(tabIds[i]).isSelected());
        }
    }

    @Test
    public void theH5LoginOpensTheNativeHomeAndItsTabsSwitch() throws Exception {
        String token = Profile.inst().getToken();
        String userCode = Profile.inst().getUserCode();
        Profile.inst().logout();
        WebViewActivity h5 = h5Home();

        followLink(h5, "appdjxhealth://actionLoginFinish?token=" + URLEncoder.encode(token, "UTF-8"));
        assertTrue(h5.isFinishing());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, nextStarted(h5, MainActivity.class)).setup().get();
        waitFor(() -> userCode.equals(Profile.inst().getUserCode()));
        assertEquals(userCode, Profile.inst().getUserCode());
        assertEquals(token, Profile.inst().getToken());

        assertSelectedTab(home, R.id.main_tab_health, R.id.main_tab_service, R.id.main_tab_device, R.id.main_tab_my);
        home.findViewById(R.id.main_tab_my).performClick();
        shadowOf(getMainLooper()).idle();
        assertSelectedTab(home, R.id.main_tab_my, R.id.main_tab_health, R.id.main_tab_service, R.id.main_tab_device);

        SimpleMainActivity simple = Robolectric.buildActivity(SimpleMainActivity.class).setup().get(); // started by intent
        simple.findViewById(R.id.main_tab_my).performClick();
        shadowOf(getMainLooper()).idle();
        assertSelectedTab(simple, R.id.main_tab_my, R.id.main_tab_study);
    }

    @Test
    public void theElderlyVersionOpensTheOldHome() throws Exception {
        WebViewActivity h5 = h5Home();
        WebView webView = h5.findViewById(R.id.web_view_ex_wv);
        Object js = shadowOf(webView).getJavascriptInterface("JSInterface");
        js.getClass().getMethod("setElderlyVersion", String.class).invoke(js, "{\"elderly\":\"1\"}");

        followLink(h5, "appdjxhealth://actionToRootTab?tab=2");
        Intent intent = nextStarted(h5, OldMainActivity.class);
        assertEquals(2, intent.getIntExtra("vp_item", 0));
        List<Integer> notified = new ArrayList<>();
        Notifier.inst().add((type, data) -> notified.add(type));
        OldMainActivity home = Robolectric.buildActivity(OldMainActivity.class, intent).setup().get();
        waitFor(() -> notified.contains(3)); // the home refreshed the user's info
        assertTrue(Profile.inst().isElderlyVersion());
        assertSelectedTab(home, R.id.main_tab_my, R.id.main_tab_home, R.id.main_tab_study); // the tab handed on
        home.findViewById(R.id.main_tab_home).performClick();
        shadowOf(getMainLooper()).idle();
        assertSelectedTab(home, R.id.main_tab_home, R.id.main_tab_study, R.id.main_tab_my);

        js.getClass().getMethod("setElderlyVersion", String.class).invoke(js, "{\"elderly\":\"2\"}");
        followLink(h5, "appdjxhealth://actionToRootTab");
        assertFalse(nextStarted(h5, MainActivity.class).hasExtra("vp_item"));
    }

    @Test
    public void aSignedOutUserStaysOnTheFirstTab() throws Exception {
        WebViewActivity h5 = h5Home();
        followLink(h5, "appdjxhealth://actionLoginFinish?token=");
        assertTrue(h5.isFinishing());
        assertFalse(Profile.inst().isLogin());
        assertNull(shadowOf(h5).getNextStartedActivity());

        SimpleMainActivity simple = Robolectric.buildActivity(SimpleMainActivity.class).setup().get();
        simple.findViewById(R.id.main_tab_my).performClick();
        assertSelectedTab(simple, R.id.main_tab_study, R.id.main_tab_my);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_device).performClick();
        assertSelectedTab(main, R.id.main_tab_health, R.id.main_tab_service, R.id.main_tab_device, R.id.main_tab_my);
    }
}
