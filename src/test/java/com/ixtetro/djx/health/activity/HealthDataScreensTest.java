package com.ixtetro.djx.health.activity;

import static android.os.Looper.getMainLooper;
import static com.ixtetro.djx.health.activity.HomeJoinsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.ixtetro.djx.health.BackendLogin;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.frag.main.HealthFrag;
import com.ixtetro.djx.health.model.BloodOxygenInfo;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.view.DateListView;
import com.tencent.imsdk.v2.StandInIMServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import standin.device.DeviceStack;
import standin.server.BackendServer;

/**
 * The health tab of the home: status, latest readings, first-aid tips, the rotating hint, binding a watch by
 * scanning its code, the warning entry; and the four daily metric screens it opens, with their charts and date
 * picker.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthDataScreensTest {
    static final String WATCH = "D80B9A123456";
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

    public static View view(FragmentActivity home, Class<? extends Fragment> frag, int id) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (frag.isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no " + frag.getSimpleName());
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The scanner's answer handed back to the screen that asked for it. */
    static void scanned(Activity activity, int requestCode, String code) {
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, scan.requestCode);
        assertEquals("com.ixtetro.djx.health.zxing.activity.CaptureActivity", scan.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", code));
    }

    private Intent opened(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void dashboardBindsAWatchByScanAndShowsItsReadings() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View unbound = view(home, HealthFrag.class, R.id.tv_unbound_hint);
        ListView tips = (ListView) view(home, HealthFrag.class, R.id.ltv_aid_tips);
        TextView hint = (TextView) view(home, HealthFrag.class, R.id.tv_health_warning);
        waitFor(() -> tips.getAdapter().getCount() == 3 && text(hint).startsWith(" ") && unbound.isShown());
        assertEquals(app.getString(R.string.unbound_device_hint), text(unbound));
        assertTrue(view(home, HealthFrag.class, R.id.tv_to_add_device).isShown());
        assertEquals(" 绑定健康手表后即可查看每日健康状况。", text(hint));
        tips.getAdapter().getView(0, null, tips).findViewById(R.id.tv_view).performClick();
        Intent tip = opened(home, WebViewActivity.class);
        assertEquals("http://" + server.hostPort() + "/h5/#/article/1", tip.getStringExtra("data"));

        click(view(home, HealthFrag.class, R.id.ll_health_warning)); // no watch yet: offer to bind one
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertTrue(home.findViewById(R.id.main_tab_device).isSelected());

        click(home.findViewById(R.id.main_tab_health));
        click(view(home, HealthFrag.class, R.id.iv_add));
        click(view(home, HealthFrag.class, R.id.ll_scan_block));
        scanned(home, HealthFrag.SCAN_CODE_REQUEST_CODE, WATCH);
        waitFor(() -> app.getString(R.string.bind_device_ok).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.bind_device_ok), ShadowToast.getTextOfLatestToast());
        assertTrue(home.findViewById(R.id.main_tab_device).isSelected());

        click(home.findViewById(R.id.main_tab_health));
        TextView heart = (TextView) view(home, HealthFrag.class, R.id.tv_heart);
        waitFor(() -> text(heart).equals("105"));
        assertEquals("105", text(heart));
        assertEquals(app.getString(R.string.abnormal), text(view(home, HealthFrag.class, R.id.tv_heart_status)));
        assertFalse(view(home, HealthFrag.class, R.id.tv_to_add_device).isShown());
        click(view(home, HealthFrag.class, R.id.ll_health_warning));
        opened(home, HealthAbnormalActivity.class);
    }

    private static LineData chart(Activity screen, int id) {
        return ((LineChart) screen.findViewById(id)).getData();
    }

    private <T extends Activity> T metric(MainActivity home, int block, Class<T> cls) {
        click(view(home, HealthFrag.class, block));
        Intent intent = opened(home, cls);
        assertTrue(intent.getLongExtra("date", 0) > 0);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void metricScreensShowTheDayOfTheLatestReading() throws Exception {
        DeviceScreensTest.bind(server, WATCH);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> text(view(home, HealthFrag.class, R.id.tv_heart)).equals("105"));

        TemperatureDataActivity temperature = metric(home, R.id.ll_temperature_block, TemperatureDataActivity.class);
        HeartDataActivity heart = metric(home, R.id.ll_heart_block, HeartDataActivity.class);
        BloodOxygenDataActivity oxygen = metric(home, R.id.ll_blood_oxygen_block, BloodOxygenDataActivity.class);
        BloodPressureDataActivity pressure = metric(home, R.id.ll_blood_pressure_block, BloodPressureDataActivity.class);
        waitFor(() -> chart(temperature, R.id.chart_temperature) != null && chart(heart, R.id.chart_heart_rate) != null
                && text(oxygen.findViewById(R.id.tv_oxygen_saturation_per)).equals("97%")
                && text(pressure.findViewById(R.id.tv_systolic_pressure_statistics)).equals("128"));

        LineData temps = chart(temperature, R.id.chart_temperature);
        assertEquals(36.8f, temps.getDataSetByIndex(0).getEntryForIndex(temps.getEntryCount() - 1).getY(), 0.001f);
        LineData rates = chart(heart, R.id.chart_heart_rate);
        assertEquals(105f, rates.getDataSetByIndex(0).getEntryForIndex(rates.getEntryCount() - 1).getY(), 0.001f);
        assertEquals(app.getString(R.string.normal), text(oxygen.findViewById(R.id.tv_oxygen_saturation_status)));
        assertEquals("82", text(pressure.findViewById(R.id.diastolic_pressure_statistics)));
        assertEquals(app.getString(R.string.normal), text(pressure.findViewById(R.id.tv_blood_pressure_status)));

        // A year earlier in the picker: no readings that day, so the chart is emptied; the current year stays offered.
        String day = text(temperature.findViewById(R.id.tv_date));
        click(temperature.findViewById(R.id.ll_date));
        DateListView years = ShadowDialog.getLatestDialog().findViewById(R.id.iflv_year);
        years.setCurrentItem(Calendar.getInstance().get(Calendar.YEAR) - 2000 - 1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.date_ok));
        waitFor(() -> chart(temperature, R.id.chart_temperature) == null);
        assertNull(chart(temperature, R.id.chart_temperature));
        assertNotEquals(day, text(temperature.findViewById(R.id.tv_date)));
        click(temperature.findViewById(R.id.ll_date));
        years = ShadowDialog.getLatestDialog().findViewById(R.id.iflv_year);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 2000 + 1, years.getAdapter().getItemsCount());
    }

    @Test
    public void anAbnormalOxygenReadingWithADecimalPartShowsAsAbnormal() throws Exception {
        Intent intent = new Intent(app, BloodOxygenDataActivity.class).putExtra("date", System.currentTimeMillis());
        BloodOxygenDataActivity oxygen = Robolectric.buildActivity(BloodOxygenDataActivity.class, intent).setup().get();
        oxygen.onNetworkSuccess(652, JsonParser.ev("{\"code\":1000,\"data\":{\"bloodOxygen\":\"84.5\",\"normalFlag\":\"02\"}}",
                BloodOxygenInfo.class, "data")); // 652: the screen's blood oxygen request
        assertEquals("84.5%", text(oxygen.findViewById(R.id.tv_oxygen_saturation_per)));
        assertEquals(app.getString(R.string.abnormal), text(oxygen.findViewById(R.id.tv_oxygen_saturation_status)));
    }

    @Test
    public void aRefusedRequestIsToasted() throws Exception {
        Profile.inst().put(Profile.TProfile.token, "expired");
        Intent intent = new Intent(app, HeartDataActivity.class).putExtra("date", System.currentTimeMillis());
        Robolectric.buildActivity(HeartDataActivity.class, intent).setup();
        waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(Profile.inst().isLogin());
    }
}
