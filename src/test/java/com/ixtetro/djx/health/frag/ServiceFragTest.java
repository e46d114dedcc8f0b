package com.ixtetro.djx.health.frag;

import static android.os.Looper.getMainLooper;
import static com.ixtetro.djx.health.activity.HealthDataScreensTest.click;
import static com.ixtetro.djx.health.activity.HealthDataScreensTest.view;
import static com.ixtetro.djx.health.activity.HomeJoinsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtetro.djx.health.BackendLogin;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.AiMedicalActivity;
import com.ixtetro.djx.health.activity.CallHelpActivity;
import com.ixtetro.djx.health.activity.MainActivity;
import com.ixtetro.djx.health.activity.MedicalReportActivity;
import com.ixtetro.djx.health.activity.WebViewActivity;
import com.ixtetro.djx.health.frag.main.ServiceFrag;
import com.ixtetro.djx.health.sp.Sp;
import com.tencent.imsdk.v2.StandInIMServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.device.DeviceStack;
import standin.server.BackendServer;

/** The service tab: its H5 page and the appdjxhealth:// links the page hands to the app. */
@RunWith(RobolectricTestRunner.class)
public class ServiceFragTest {
    private BackendServer server;
    private Application app;
    private MainActivity home;
    private WebView page;

    @Before
    public void setUp() throws Exception {
        StandInIMServer.reset();
        server = BackendLogin.start();
        app = RuntimeEnvironment.getApplication();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(R.id.main_tab_service));
        page = (WebView) view(home, ServiceFrag.class, R.id.webView);
    }

    @After
    public void tearDown() {
        BackendLogin.stop(server);
        DeviceStack.reset();
    }

    @SuppressWarnings("deprecation")
    private Intent follow(String link) {
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "appdjxhealth://" + link);
        shadowOf(getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void thePageOpensTheAppsScreens() throws Exception {
        assertEquals("http://" + server.hostPort() + "/h5/#/service", shadowOf(page).getLastLoadedUrl());
        waitFor(() -> "ai_doctor_01".equals(Sp.inst().getString("ai_doctor_code")));

        Intent h5 = follow("actionOpenh5?url=" + java.net.URLEncoder.encode("http://" + server.hostPort() + "/h5/#/equity", "UTF-8"));
        assertEquals(WebViewActivity.class.getName(), h5.getComponent().getClassName());
        assertEquals("http://" + server.hostPort() + "/h5/#/equity", h5.getStringExtra("data"));
        assertEquals(MedicalReportActivity.class.getName(), follow("actionMedicalReport").getComponent().getClassName());
        assertEquals(AiMedicalActivity.class.getName(), follow("actionOnlineAiDoctor").getComponent().getClassName());

        assertEquals(null, follow("actionCallHelp")); // no location permission yet: the hint first
        assertEquals(app.getString(R.string.apply_call_help_permission_hint),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_text)).getText().toString());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals(CallHelpActivity.class.getName(), follow("actionCallHelp").getComponent().getClassName());
    }

    @Test
    public void aDoctorLinkWithoutTheDoctorsAccountIsRefused() {
        Sp.inst().save("real_doctor_code", "");
        assertEquals(null, follow("actionOnlineDoctor"));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals("医生信息为空.", ShadowToast.getTextOfLatestToast());
    }
}
