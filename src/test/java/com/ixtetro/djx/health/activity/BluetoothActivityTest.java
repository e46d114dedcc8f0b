package com.ixtetro.djx.health.activity;

import static com.app.DeviceJobs.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtetro.djx.health.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import standin.device.DeviceStack;
import standin.device.ShadowNativeLib;
import standin.device.SimDevice;
import standin.device.YakWatch;

/** The raw BLE console finds, connects to and exchanges bytes with the simulated device. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothActivityTest {
    private static final String MAC = "AA:BB:CC:DD:EE:02";

    @After
    public void tearDown() {
        DeviceStack.reset();
    }

    @Test
    public void consoleFindsConnectsSendsAndReceives() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SimDevice.add(MAC, "FF-CONSOLE", UUID.fromString(BluetoothActivity.SERVICE_UUID),
                UUID.fromString(BluetoothActivity.WRITE_UUID), UUID.fromString(BluetoothActivity.READ_UUID), new YakWatch(MAC));
        BluetoothActivity activity = Robolectric.buildActivity(BluetoothActivity.class).setup().get();

        activity.findViewById(R.id.bt_search).performClick();
        idle();
        ListView list = activity.findViewById(R.id.lv_devices);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        idle();
        assertEquals(MAC, ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());

        activity.findViewById(R.id.bt_connect).performClick();
        idle();
        assertEquals("连接成功", ((TextView) activity.findViewById(R.id.tv_cur_con_state)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_send_msg)).setText("5AA1010700");
        TextView sendResult = activity.findViewById(R.id.tv_send_result);
        String before = sendResult.getText().toString();
        activity.findViewById(R.id.bt_to_send).performClick();
        idle();
        assertTrue(((TextView) activity.findViewById(R.id.tv_send_result)).getText().toString().endsWith("5AA1010700"));
        String received = ((TextView) activity.findViewById(R.id.tv_receive_result)).getText().toString();
        assertTrue(received, received.contains("--> 5BA10007"));

        activity.findViewById(R.id.bt_disconnect).performClick();
        idle();
        assertEquals("断开成功", ((TextView) activity.findViewById(R.id.tv_cur_con_state)).getText().toString());
    }

    @Test
    public void sendingBeforeConnectingIsRefused() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothActivity activity = Robolectric.buildActivity(BluetoothActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_send_msg)).setText("5AA1010700");
        TextView sendResult = activity.findViewById(R.id.tv_send_result);
        String before = sendResult.getText().toString();

        activity.findViewById(R.id.bt_to_send).performClick();
        idle();

        assertEquals("请先连接当前设备", ShadowToast.getTextOfLatestToast());
        assertEquals(before, sendResult.getText().toString());
    }
}
