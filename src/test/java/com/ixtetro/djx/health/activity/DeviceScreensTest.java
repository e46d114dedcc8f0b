package com.ixtetro.djx.health.activity;

import static android.os.Looper.getMainLooper;
import static com.ixtetro.djx.health.activity.HealthDataScreensTest.WATCH;
import static com.ixtetro.djx.health.activity.HealthDataScreensTest.click;
import static com.ixtetro.djx.health.activity.HealthDataScreensTest.scanned;
import static com.ixtetro.djx.health.activity.HealthDataScreensTest.text;
import static com.ixtetro.djx.health.activity.HealthDataScreensTest.view;
import static com.ixtetro.djx.health.activity.HomeJoinsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.github.mikephil.charting.charts.LineChart;
import com.ixtetro.djx.health.BackendLogin;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.frag.main.DeviceFrag;
import com.ixtetro.djx.health.frag.main.HomeFrag;
import com.ixtetro.djx.health.model.PersonalHealthData;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.network.JsonParser;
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

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.device.DeviceStack;
import standin.server.BackendServer;

/**
 * The device tab's list and unbinding, the health monitor of the bound watch with its scan-to-bind,
 * and the abnormal-readings screens with clearing and unbinding.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        StandInIMServer.reset();
        server = BackendLogin.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        BackendLogin.stop(server);
        DeviceStack.reset();
    }

    /** Asks the server, as the signed-in user, for its API path; returns the reply's text. */
    static String ask(BackendServer server, String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + server.hostPort() + "/health/api" + pathAndQuery).openConnection();
        c.setRequestProperty("Authorization", Profile.inst().getToken());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void bind(BackendServer server, String code) throws Exception {
        ask(server, "/device/v1/app/bind-device?deviceCode=" + code + "&bindStatus=02&deviceType=10010001");
    }

    private void waitForToast(String toast) throws InterruptedException {
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void confirmDialog() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
    }

    @Test
    public void deviceTabBindsByScanListsAndUnbinds() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(R.id.main_tab_device));
        View notBound = view(home, DeviceFrag.class, R.id.ll_not_bound);
        ListView list = (ListView) view(home, DeviceFrag.class, R.id.ltv_device);
        assertTrue(notBound.isShown());

        click(view(home, DeviceFrag.class, R.id.ll_scan_bind_device));
        scanned(home, DeviceFrag.SCAN_DEVICE_REQUEST_CODE, WATCH);
        waitFor(() -> list.isShown() && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("健康手表", text(row.findViewById(R.id.tv_device_name)));
        assertTrue(ask(server, "/device/v1/device-list").contains(WATCH));

        list.performItemClick(row, 0, 0);
        assertEquals(HealthAbnormalActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(row.findViewById(R.id.tv_unbinding));
        confirmDialog();
        waitFor(notBound::isShown);
        assertTrue(notBound.isShown());
        assertFalse(ask(server, "/device/v1/device-list").contains(WATCH));
    }

    @Test
    public void healthMonitorBindsTheScannedWatchAndShowsItsData() throws Exception {
        OldMainActivity home = Robolectric.buildActivity(OldMainActivity.class).setup().get();
        click(view(home, HomeFrag.class, R.id.ll_my_device));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(HealthMonitorActivity.class.getName(), intent.getComponent().getClassName());
        HealthMonitorActivity monitor = Robolectric.buildActivity(HealthMonitorActivity.class, intent).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(monitor.findViewById(R.id.ll_not_bound).isShown());
        click(monitor.findViewById(R.id.tv_unbinding));
        assertEquals(app.getString(R.string.device_code_empty), ShadowToast.getTextOfLatestToast());

        click(monitor.findViewById(R.id.ll_scan_bind_device));
        scanned(monitor, 1, WATCH);
        waitForToast(app.getString(R.string.bind_device_ok));
        assertTrue(monitor.findViewById(R.id.ll_device_info).isShown());
        assertTrue(ask(server, "/device/v1/app/is-bind").contains(WATCH));
        waitFor(() -> ((LineChart) monitor.findViewById(R.id.chart_heart_rate)).getData() != null
                && ((ListView) monitor.findViewById(R.id.ltv_abnormal)).getAdapter().getCount() == 2);
        assertEquals(2, ((ListView) monitor.findViewById(R.id.ltv_abnormal)).getAdapter().getCount());
        assertTrue(((LineChart) monitor.findViewById(R.id.chart_heart_rate)).getData().getEntryCount() > 0);

        // Opened again, the bound watch's readings and abnormal records show.
        HealthMonitorActivity again = Robolectric.buildActivity(HealthMonitorActivity.class, intent).setup().get();
        waitFor(() -> ((LineChart) again.findViewById(R.id.chart_heart_rate)).getData() != null
                && ((ListView) again.findViewById(R.id.ltv_abnormal)).getAdapter().getCount() == 2);
        assertTrue(((LineChart) again.findViewById(R.id.chart_heart_rate)).getData().getEntryCount() > 0);
        assertEquals(2, ((ListView) again.findViewById(R.id.ltv_abnormal)).getAdapter().getCount());
        click(again.findViewById(R.id.tv_abnormal_more));
        Intent more = shadowOf(again).getNextStartedActivity();
        HealthAbnormalMoreActivity moreScreen = Robolectric.buildActivity(HealthAbnormalMoreActivity.class, more).setup().get();
        ListView moreList = moreScreen.findViewById(R.id.ltv_abnormal);
        waitFor(() -> moreList.getAdapter().getCount() == 2);
        assertEquals(2, moreList.getAdapter().getCount());
    }

    @Test
    public void healthMonitorShowsAnAbnormalOxygenReadingWithADecimalPart() throws Exception {
        bind(server, WATCH);
        HealthMonitorActivity monitor = Robolectric.buildActivity(HealthMonitorActivity.class).setup().get();
        waitFor(() -> ((LineChart) monitor.findViewById(R.id.chart_heart_rate)).getData() != null);

        // The stand-in only serves whole percentages; 615 is the screen's personal-health-data request.
        monitor.onNetworkSuccess(615, JsonParser.ev("{\"code\":1000,\"data\":{\"bloodOxygenResp\":"
                + "{\"bloodOxygen\":\"84.5\",\"normalFlag\":\"02\"}}}", PersonalHealthData.class, "data"));

        assertTrue(monitor.findViewById(R.id.tv_oxygen_saturation_status).isShown());
        assertEquals(app.getString(R.string.abnormal), text(monitor.findViewById(R.id.tv_oxygen_saturation_status)));
        assertEquals("84.5", text(monitor.findViewById(R.id.tv_oxygen_saturation_per)));
        assertEquals(-45f, monitor.findViewById(R.id.iv_oxygen_pointer).getRotation(), 0f);
    }

    @Test
    public void abnormalReadingsAreClearedThenTheWatchUnbound() throws Exception {
        HealthAbnormalActivity noWatch = Robolectric.buildActivity(HealthAbnormalActivity.class).setup().get();
        waitFor(() -> noWatch.findViewById(R.id.ll_abnormal_empty).isShown() && !ShadowDialog.getLatestDialog().isShowing());
        click(noWatch.findViewById(R.id.tv_unbinding));
        assertEquals(app.getString(R.string.device_code_empty), ShadowToast.getTextOfLatestToast());

        bind(server, WATCH);
        HealthAbnormalActivity screen = Robolectric.buildActivity(HealthAbnormalActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.ltv_abnormal);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());

        click(screen.findViewById(R.id.tv_clear_record));
        waitForToast("清空成功!");
        waitFor(() -> screen.findViewById(R.id.ll_abnormal_empty).isShown());
        assertTrue(screen.findViewById(R.id.ll_abnormal_empty).isShown());

        click(screen.findViewById(R.id.tv_unbinding));
        confirmDialog();
        waitForToast("解绑成功!");
        assertTrue(screen.isFinishing());
        assertFalse(ask(server, "/device/v1/app/is-bind").contains(WATCH));
    }
}
