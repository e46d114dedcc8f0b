package com.ixtetro.djx.health.frag.main;

import static com.ixtetro.djx.health.activity.H5Links.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.djx.health.BackendLogin;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.AiMedicalActivity;
import com.ixtetro.djx.health.activity.CallHelpActivity;
import com.ixtetro.djx.health.activity.HealthMonitorActivity;
import com.ixtetro.djx.health.activity.MedicalReportActivity;
import com.ixtetro.djx.health.activity.OldMainActivity;
import com.ixtetro.djx.health.activity.WebViewActivity;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.sp.Sp;
import com.tencent.imsdk.v2.StandInIMServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;

import lib.extend.network.UrlUtil;
import standin.device.DeviceStack;
import standin.server.BackendServer;

/** The old home page: health hint, device label, phoning the doctor and the page's links. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragTest {
    private BackendServer server;
    private Application app;
    private ActivityController<OldMainActivity> home;

    @Before
    public void setUp() throws Exception {
        StandInIMServer.reset();
        server = BackendLogin.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        home.pause().stop().destroy();
        BackendLogin.stop(server);
        DeviceStack.reset();
    }


    /** Opens the home screen, whose first tab is the home page, once the doctor's account has come. */
    private OldMainActivity openHome() throws InterruptedException {
        home = Robolectric.buildActivity(OldMainActivity.class, new Intent(app, OldMainActivity.class)).setup();
        waitFor(() -> !Sp.inst().getString("ai_doctor_code").isEmpty() && !text(R.id.tv_bind_device).isEmpty());
        shadowOf(app).clearNextStartedActivities();
        return home.get();
    }

    private String text(int id) {
        return ((TextView) home.get().findViewById(id)).getText().toString();
    }

    private Intent click(int id) {
        home.get().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void showsTheHintAndPhonesTheDoctor() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        OldMainActivity a = openHome();
        waitFor(() -> text(R.id.tv_health_tip).contains("绑定健康手表后即可查看每日健康状况。"));
        assertTrue(text(R.id.tv_health_tip).endsWith(" 绑定健康手表后即可查看每日健康状况。"));
        assertEquals(a.getString(R.string.my_device_to_bind), text(R.id.tv_bind_device));
        assertEquals(View.GONE, a.findViewById(R.id.iv_lottery).getVisibility());

        Intent call = click(R.id.ll_phone_doctor);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900001111", call.getDataString());

        HttpURLConnection bind = (HttpURLConnection) new URL("http://" + server.hostPort()
                + "/health/api/device/v1/app/bind-device?deviceCode=D80B9A123456&bindStatus=02&deviceType=10010001").openConnection();
        bind.setRequestProperty("Authorization", Profile.inst().getString(Profile.TProfile.token));
        assertEquals(200, bind.getResponseCode());
        home.pause().resume();
        waitFor(() -> text(R.id.tv_bind_device).equals(a.getString(R.string.my_device_binded)));
        assertEquals(a.getString(R.string.my_device_binded), text(R.id.tv_bind_device));
    }

    @Test
    public void asksForThePermissionsBeforePhoningOrCallingHelp() throws Exception {
        OldMainActivity a = openHome();
        int[] entries = {R.id.ll_phone_doctor, R.id.iv_call_help};
        String[] hints = {a.getString(R.string.apply_phone_doctor_permission_hint), a.getString(R.string.apply_call_help_permission_hint)};
        String[][] asked = {{Manifest.permission.CALL_PHONE},
                {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(null, click(entries[i]));
            Dialog hint = ShadowDialog.getLatestDialog();
            assertEquals(hints[i], ((TextView) hint.findViewById(R.id.tv_dialog_text)).getText().toString());
            hint.findViewById(R.id.tv_confirm).performClick();
            assertArrayEquals(asked[i], shadowOf(a).getLastRequestedPermission().requestedPermissions);
            shadowOf(app).clearNextStartedActivities();
        }
    }

    @Test
    public void opensTheHomePageEntries() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        openHome();
        assertEquals(CallHelpActivity.class.getName(), click(R.id.iv_call_help).getComponent().getClassName());
        assertEquals(HealthMonitorActivity.class.getName(), click(R.id.ll_my_device).getComponent().getClassName());
        assertEquals(MedicalReportActivity.class.getName(), click(R.id.rl_my_report).getComponent().getClassName());
        Intent screen = click(R.id.ll_query_problem);
        assertEquals(WebViewActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(UrlUtil.getBaseWebUrl() + "/h5/#/screen", screen.getStringExtra("data"));

        Intent chat = click(R.id.ll_online_doctor);
        assertEquals(AiMedicalActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("ai_doctor_01", chat.getStringExtra("chatId"));
        assertEquals("王医生", chat.getStringExtra("chatName"));
    }
}
