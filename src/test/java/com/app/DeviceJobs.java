package com.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.app.bluetoothlibrary.OnBleConnectStatusListener;
import com.app.yakimplibrary.DataKernelManager;
import com.app.yakimplibrary.InControlResponse;
import com.app.yakimplibrary.InDataSyncResponse;
import com.app.yakimplibrary.InFactoryTestResponse;
import com.app.yakimplibrary.InOximeterResponse;
import com.app.yakimplibrary.InSettingsResponse;
import com.app.yakimplibrary.InWatchThemeResponse;
import com.app.yakimplibrary.beans.DataBeanBase;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.device.SimDevice;

/** Shared steps of the device-stack tests: the phone's Bluetooth on, the watch, binding, waiting. */
public final class DeviceJobs {
    public static final String MAC = "AA:BB:CC:DD:EE:01";

    private DeviceJobs() {
    }

    public static SimDevice watch() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        return SimDevice.watch(MAC);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the reconnect timer runs on its own thread). */
    public static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Binds the watch by MAC the way WebViewActivity.bindDevice does. */
    public static void bind(DataKernelManager dkm) {
        dkm.getBzlOperateManager().setOpenBoundDeviceOption(false);
        dkm.getBzlOperateManager().connectBleDeviceByMacAndName("YAK", MAC);
        idle();
    }

    /** Records the connection events as "name arg" strings. */
    public static List<String> listen(DataKernelManager dkm) {
        List<String> events = new ArrayList<>();
        dkm.setOnBleConnectStatusListener(new OnBleConnectStatusListener() {
            @Override public void onBleConnected(String mac, int status) { events.add("connected " + mac); }
            @Override public void onBleDisconnect(String mac) { events.add("disconnect " + mac); }
            @Override public void onBleConnectFailed(int issue) { events.add("connectFailed " + issue); }
            @Override public void onCharacteristicConnected(String mac, int status) { events.add("ready " + mac); }
            @Override public void onCharacterConnectFailed(String mac, int issue) { events.add("failed " + mac + " " + issue); }
            @Override public void connectPrepare() { events.add("prepare"); }
        });
        return events;
    }

    /** Collects what each function's Impl hands to the app. */
    public static class Recorder implements InSettingsResponse, InControlResponse, InDataSyncResponse,
            InFactoryTestResponse, InWatchThemeResponse, InOximeterResponse {
        public final List<DataBeanBase> data = new ArrayList<>();
        public final List<DataBeanBase> results = new ArrayList<>();
        public final List<Object> sends = new ArrayList<>();
        public final List<String> sync = new ArrayList<>();

        @Override public void onSendResponse(Object code) { sends.add(code); }
        @Override public void settingDataResponse(DataBeanBase b) { data.add(b); }
        @Override public void settingConfigResponse(DataBeanBase b) { results.add(b); }
        @Override public void controlDataResponse(DataBeanBase b) { data.add(b); }
        @Override public void controlConfigResponse(DataBeanBase b) { results.add(b); }
        @Override public void requestStart() { sync.add("start"); }
        @Override public void requestEnd() { sync.add("end"); }
        @Override public void dataSyncResponse(DataBeanBase b) { data.add(b); sync.add("data"); }
        @Override public void testConfigResponse(DataBeanBase b) { results.add(b); }
        @Override public void testDataResponse(DataBeanBase b) { data.add(b); }
        @Override public void themeDataResponse(DataBeanBase b) { data.add(b); }
        @Override public void themeConfigResponse(DataBeanBase b) { results.add(b); }
        @Override public void oxReadResponse(DataBeanBase b) { results.add(b); }
        @Override public void oxDataResponse(DataBeanBase b) { data.add(b); }

        @SuppressWarnings("unchecked")
        public <T> List<T> data(Class<T> type) {
            List<T> out = new ArrayList<>();
            for (DataBeanBase b : data) {
                if (type.isInstance(b)) {
                    out.add((T) b);
                }
            }
            return out;
        }
    }
}
