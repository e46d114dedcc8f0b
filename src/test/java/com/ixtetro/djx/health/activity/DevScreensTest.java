package com.ixtetro.djx.health.activity;

import static com.ixtetro.djx.health.activity.H5Links.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixtetro.djx.health.BackendLogin;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.model.Profile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.device.DeviceStack;
import standin.server.BackendServer;

/**
 * Screens that no app code opens and the host starts by intent through their exported manifest entries: the legacy
 * report interpretation, my orders, the bind-device screen and the WebView upload test.
 */
@RunWith(RobolectricTestRunner.class)
public class DevScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @After
    public void tearDown() {
        if (server != null) {
            BackendLogin.stop(server);
        }
        DeviceStack.reset();
    }


    private <T extends Activity> ActivityController<T> start(Class<T> screen, String title) {
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("title", title)).setup();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private JsonObject serverCall(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + server.hostPort() + "/health" + path).openConnection();
        c.setRequestProperty("Authorization", Profile.inst().getString(Profile.TProfile.token));
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return com.google.gson.JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    @Test
    public void legacyReportShowsTheReadingAndOpensItsItems() throws Exception {
        server = BackendLogin.start();
        MedicalReportOldActivity report = Robolectric.buildActivity(MedicalReportOldActivity.class,
                new Intent(app, MedicalReportOldActivity.class)).setup().get();
        waitFor(() -> text(report, R.id.tv_sync_status).equals(report.getString(R.string.not_sync)));
        assertEquals(report.getString(R.string.not_sync), text(report, R.id.tv_sync_status));
        assertEquals(View.GONE, report.findViewById(R.id.ltv_focus).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.ltv_general).getVisibility());

        String fileId = serverCall("/api/files/v1/upload/examination-file", "{\"file\":\"/9j/4AAQSkZJRg==\"}")
                .getAsJsonObject("data").get("id").getAsString();
        serverCall("/api/monitor/v1/save/report", "{\"year\":\"2025\",\"fileId\":\"" + fileId + "\"}");
        serverCall("/api/monitor/v1/app/report/analyse?year=2025", null);
        server.data().addProperty("analysisSeconds", 0);
        MedicalReportOldActivity read = Robolectric.buildActivity(MedicalReportOldActivity.class,
                new Intent(app, MedicalReportOldActivity.class)).setup().get();
        ListView focus = read.findViewById(R.id.ltv_focus);
        waitFor(() -> focus.getCount() == 1 && text(read, R.id.tv_sync_status).equals(read.getString(R.string.uploaded_sync)));
        assertEquals(read.getString(R.string.uploaded_sync), text(read, R.id.tv_sync_status));
        assertEquals(1, ((ListView) read.findViewById(R.id.ltv_general)).getCount());

        focus.performItemClick(focus.getChildAt(0), 0, 0);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(MedicalReportInterpretActivity.class.getName(), detail.getComponent().getClassName());
        MedicalReportInterpretActivity interpret = Robolectric.buildActivity(MedicalReportInterpretActivity.class, detail).setup().get();
        assertEquals("血脂", text(interpret, R.id.tv_report_title));
        assertEquals("总胆固醇 6.1 mmol/L，高于参考值。", text(interpret, R.id.tv_report_desc));

        read.findViewById(R.id.iv_upload).performClick();
        assertEquals(MedicalReportListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myOrdersShowTheEmptyList() {
        MyOrderListActivity orders = start(MyOrderListActivity.class, "我的订单").get();
        assertEquals("我的订单", text(orders, R.id.tv_title));
        assertEquals(View.VISIBLE, orders.findViewById(R.id.iv_empty).getVisibility());
        assertEquals(View.GONE, orders.findViewById(R.id.lv_order).getVisibility());
        orders.findViewById(R.id.iv_back).performClick();
        assertTrue(orders.isFinishing());
    }

    @Test
    public void bindDeviceScreenScanEntryDoesNothing() {
        BindDeviceActivity bind = start(BindDeviceActivity.class, "添加设备").get();
        assertEquals("添加设备", text(bind, R.id.tv_title));
        bind.findViewById(R.id.ll_scan_bind_device).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(bind.isFinishing());
        bind.findViewById(R.id.iv_back).performClick();
        assertTrue(bind.isFinishing());
    }

    @Test
    public void uploadTestPageHandsThePickedImageToThePage() {
        TestActivity test = start(TestActivity.class, null).get();
        WebView web = test.findViewById(R.id.webView);
        assertEquals("https://portal.example/app/index?token=YOUR_TOKEN", shadowOf(web).getLastLoadedUrl());

        Uri[][] given = new Uri[2][];
        for (int i = 0; i < 2; i++) {
            int n = i;
            ValueCallback<Uri[]> page = uris -> given[n] = uris;
            assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, page, null));
            Intent chooser = shadowOf(test).getNextStartedActivityForResult().intent;
            Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            assertEquals("image/*", pick.getType());
            Intent result = n == 0 ? new Intent().setData(Uri.parse("content://media/external/images/1")) : null;
            shadowOf(test).receiveResult(chooser, n == 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
        }
        assertArrayEquals(new Uri[]{Uri.parse("content://media/external/images/1")}, given[0]);
        assertNull(given[1]);
    }
}
