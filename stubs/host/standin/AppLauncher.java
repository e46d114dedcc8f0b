/*
 * Host side: the phone's launcher (README, "Start"). It starts the backend stand-in, points the app at it (api.host),
 * lets Robolectric create the app with its Application on a phone set to Chinese, starts the manifest's MAIN/LAUNCHER
 * activity with the launcher intent, runs the main looper through the splash, accepts the first-run consent like a
 * user, and prints each screen (top activity, dialogs, visible texts) with a PNG of it: target/launch-consent.png,
 * target/launch.png (the H5 home).
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import com.ixtetro.djx.health.R;

import standin.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN")
public class AppLauncher {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("api.host", server.hostPort());
        System.out.println("Backend stand-in on http://" + server.hostPort());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        run(2500);
        show(activity);
        shot(activity, "target/launch-consent.png");

        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            ((CheckBox) consent.findViewById(R.id.cbx_agreement)).setChecked(true);
            consent.findViewById(R.id.tv_confirm).performClick();
            System.out.println("-- consent accepted");
        }
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            run(100);
            next = shadowOf(activity).getNextStartedActivity();
        }
        Activity home = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        run(500);
        show(home);
        shot(home, "target/launch.png");
    }

    private static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void show(Activity activity) {
        System.out.println("== top activity: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        texts(activity.getWindow().getDecorView(), "   ");
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                System.out.println("== dialog: " + d.getClass().getName());
                texts(d.getWindow().getDecorView(), "   ");
            }
        }
    }

    private static void texts(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof CheckBox || v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + (v instanceof CheckBox ? "[" + (((CheckBox) v).isChecked() ? "x" : " ") + "] " : "") + ((TextView) v).getText());
        } else if (v instanceof WebView) {
            System.out.println(indent + "WebView: " + shadowOf((WebView) v).getLastLoadedUrl());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), indent);
            }
        }
    }

    /** Draws the activity and, over it, each dialog it shows. */
    private static void shot(Activity activity, String file) throws Exception {
        Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        draw(activity.getWindow().getDecorView(), canvas);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                draw(d.getWindow().getDecorView(), canvas);
            }
        }
        try (FileOutputStream o = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("screenshot: " + file);
    }

    private static void draw(View v, Canvas canvas) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
        v.draw(canvas);
    }
}
