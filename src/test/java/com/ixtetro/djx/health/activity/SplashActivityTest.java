package com.ixtetro.djx.health.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.dialog.AgreementRemindDialog;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.sp.Sp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

import lib.extend.network.UrlUtil;
import standin.device.DeviceStack;
import standin.server.BackendServer;

/**
 * The start as a launcher makes it: the splash, the first-run consent and the two config requests to the
 * backend stand-in, then the H5 home; the agreement pages behind the consent's links.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private BackendServer server;
    private Application app;
    private SplashActivity splash;
    private AgreementRemindDialog consent;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("api.host", server.hostPort());
        UrlUtil.setDebug(false);
        Profile.inst().logout();
        Sp.inst().save("app_h5_config", null);
        app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        consent = (AgreementRemindDialog) ShadowDialog.getLatestDialog();
    }

    @After
    public void tearDown() {
        System.clearProperty("api.host");
        server.stop();
        DeviceStack.reset();
    }

    private View consentView(int id) {
        return consent.findViewById(id);
    }

    @Test
    public void acceptedConsentStoresTheConfigAndOpensTheH5Home() throws Exception {
        assertTrue(consent.isShowing());
        ((CheckBox) consentView(R.id.cbx_agreement)).setChecked(true);
        consentView(R.id.tv_confirm).performClick();
        Intent home = null;
        for (int i = 0; i < 300 && home == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            home = shadowOf(splash).getNextStartedActivity();
        }

        assertNotNull(home);
        assertEquals(WebViewActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("http://" + server.hostPort() + "/h5/#/health", home.getStringExtra("data"));
        assertFalse(home.getBooleanExtra("isShowTitleBar", true));
        assertTrue(splash.isFinishing());
        assertFalse(consent.isShowing());
        assertTrue(Sp.inst().getBoolean("agree_privacy_agreement"));
        assertTrue(Sp.inst().getString("app_h5_config").contains("\"appMainPageH5\""));
        assertFalse(Sp.inst().getBoolean("module_hide", true));
    }

    @Test
    public void aSignedInUserSkipsTheConsentAndStartsEvenWhenTheConfigCannotBeHad() throws Exception {
        System.setProperty("api.host", "127.0.0.1:1");
        UrlUtil.setDebug(false);
        Profile.inst().put(Profile.TProfile.userType, 1);
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        Intent home = null;
        for (int i = 0; i < 500 && home == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            home = shadowOf(again).getNextStartedActivity();
        }

        assertEquals("http://127.0.0.1:1/h5/#/health", home.getStringExtra("data"));
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AgreementRemindDialog).count());
        assertEquals("", Sp.inst().getString("app_h5_config"));
        Profile.inst().logout();
    }

    @Test
    public void leavingAndReturningWithinTheWaitStartsTheHomeOnce() {
        Profile.inst().put(Profile.TProfile.userType, 1);
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        again.pause().stop().restart().start().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(WebViewActivity.class.getName(), shadowOf(again.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(again.get()).getNextStartedActivity());
        Profile.inst().logout();
    }

    @Test
    public void confirmWithTheBoxUncheckedOnlyAsksToReadTheAgreement() {
        consentView(R.id.tv_confirm).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(app.getString(R.string.please_read_agreement), ShadowToast.getTextOfLatestToast());
        assertTrue(consent.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void refusingOrPressingBackTwiceEndsTheApp() {
        Sp.inst().save("agree_privacy_agreement", true);
        assertEquals(0, exitStatus(() -> consentView(R.id.tv_cancel).performClick()));
        assertFalse(Sp.inst().getBoolean("agree_privacy_agreement", true));
        assertTrue(splash.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        ShadowProcess.clearKilledProcesses();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        assertTrue(consent.dispatchKeyEvent(back));
        assertTrue(consent.isShowing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, exitStatus(() -> consent.dispatchKeyEvent(back)));
        assertFalse(consent.isShowing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void consentLinksOpenThePrivacyPolicyAndTheServiceAgreement() {
        TextView label = (TextView) consentView(R.id.tv_check_text);
        ClickableSpan[] links = ((Spanned) label.getText()).getSpans(0, label.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(label);
        Intent privacy = shadowOf(app).getNextStartedActivity();
        links[1].onClick(label);
        Intent service = shadowOf(app).getNextStartedActivity();

        assertEquals("隐私条款", privacy.getStringExtra("title"));
        assertEquals("http://" + server.hostPort() + "/h5/#/agreement", privacy.getStringExtra("data"));
        assertEquals("服务协议", service.getStringExtra("title"));
        assertEquals("http://" + server.hostPort() + "/h5/#/serviceAgreement", service.getStringExtra("data"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        assertEquals(View.VISIBLE, page.getTitleBar().getVisibility());
        assertEquals("隐私条款", page.mTvTitle.getText().toString());
        assertTrue(consent.isShowing());
    }

    /** Runs the action and returns the status it passes to System.exit, which is stopped there. */
    @SuppressWarnings("removal")
    private static int exitStatus(Runnable action) {
        int[] status = {-1};
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            action.run();
        } catch (SecurityException expected) {
            // System.exit was reached.
        } finally {
            System.setSecurityManager(previous);
        }
        return status[0];
    }
}
