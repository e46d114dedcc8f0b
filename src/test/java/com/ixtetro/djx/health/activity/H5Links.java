package com.ixtetro.djx.health.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.model.Profile;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

import lib.extend.network.UrlUtil;
import standin.server.BackendServer;

/**
 * Shared steps of the tests that start from an appdjxhealth:// link of the H5 home: the home WebViewActivity as
 * SplashActivity opens it, the link handed to its WebViewClient, waiting for the stand-in's replies.
 */
public final class H5Links {
    private H5Links() {
    }

    /** The H5 home as SplashActivity opens it. */
    public static WebViewActivity home() {
        Intent intent = WebViewActivity.newIntent(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getString(R.string.app_name), UrlUtil.getBaseApiUrl() + "/h5/#/health", "", false);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** Hands the link to the home's WebViewClient, as the page's navigation does. */
    public static boolean click(WebViewActivity home, String link) {
        WebView webView = home.findViewById(R.id.web_view_ex_wv);
        Uri uri = Uri.parse(link);
        boolean handled = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            public Uri getUrl() { return uri; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        });
        idle();
        return handled;
    }

    /** The next activity the app started, from an activity or the application context. */
    public static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds the started activity on a copy of its intent, as the system hands each activity its own. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertTrue("started " + intent, intent != null && cls.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(cls, new Intent(intent)).setup().get();
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper (its clock standing) until the condition holds, while the stand-in answers. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 1000 && !met; i++) {
            Thread.sleep(10);
            idle();
            met = condition.getAsBoolean();
        }
        assertTrue("timed out", met);
    }

    /** Moves the main looper's clock on, a second at a time. */
    public static void seconds(int n) {
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
    }

    /** Asks the stand-in for the signed-in user's state through its HTTP API (body null: GET). */
    public static String api(BackendServer server, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + server.hostPort() + "/health/api" + path).openConnection();
        c.setRequestProperty("Authorization", Profile.inst().getToken());
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
