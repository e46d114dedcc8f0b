package standin.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.app.bluetoothlibrary.YakConstantEnum;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Stands in for a BLE peripheral (the watch, or any device with one write and one notify characteristic)
 * behind Robolectric's Bluetooth shadows, so the app's GATT code (the inuker BluetoothClient stand-in,
 * BLEManager) talks to it as to a real device. It advertises (LE scan result with its MAC as manufacturer
 * data), accepts a GATT link opened by connectGatt, offers one service with the write and notify
 * characteristics, and gives each value written to the write characteristic to its Responder; every reply
 * goes back as a notification once the app has enabled notifications. All of it runs on the main looper.
 * Host API: SimDevice.watch(mac) (the Yak watch, answers through YakWatch) or SimDevice.add(...);
 * setReachable(false) makes it refuse links, dropLink() drops the link from the device side, received()
 * lists what was written to it. The phone's Bluetooth adapter must be enabled before add().
 */
public final class SimDevice {
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int GATT_ERROR = 133;

    /** Computes the device's answers to one value written to it. */
    public interface Responder {
        List<byte[]> reply(byte[] request);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String mac;
    private final UUID service;
    private final UUID write;
    private final UUID notify;
    private final Responder responder;
    private final List<byte[]> received = new ArrayList<>();
    private boolean reachable = true;
    private Link link;

    private SimDevice(String mac, UUID service, UUID write, UUID notify, Responder responder) {
        this.mac = mac;
        this.service = service;
        this.write = write;
        this.notify = notify;
        this.responder = responder;
    }

    /** The Yak watch, on the service and characteristics YakConstantEnum names. */
    public static SimDevice watch(String mac) {
        return add(mac, "YAK-W1", YakConstantEnum.YAK_SERVICE_UUID, YakConstantEnum.YAK_WRITE_UUID,
                YakConstantEnum.YAK_NOTIFY_UUID, new YakWatch(mac));
    }

    public static SimDevice add(String mac, String name, UUID service, UUID write, UUID notify, Responder responder) {
        SimDevice sim = new SimDevice(mac, service, write, notify, responder);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(sim::onNewGatt);
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner != null) {
            shadowOf(scanner).addScanResult(new ScanResult(device, ScanRecord.parseFromBytes(advertisement(name, mac)), -55, 0));
        }
        return sim;
    }

    public Responder responder() {
        return responder;
    }

    public void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    public boolean isLinked() {
        return link != null;
    }

    public List<byte[]> received() {
        return received;
    }

    /** The device ends the link (out of range, switched off). */
    public void dropLink() {
        if (link != null) {
            shadowOf(link.gatt).notifyDisconnection(mac);
        }
    }

    private void onNewGatt(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService s = new BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic w = new BluetoothGattCharacteristic(write,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic n = new BluetoothGattCharacteristic(notify,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ);
        n.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        s.addCharacteristic(w);
        s.addCharacteristic(n);
        shadow.addDiscoverableService(s);
        shadow.allowCharacteristicNotification(n);
        Link l = new Link(gatt, shadow.getGattCallback(), n);
        shadow.setGattCallback(l);
        main.post(() -> {
            if (reachable) {
                shadow.notifyConnection(mac);
            } else {
                l.app.onConnectionStateChange(gatt, GATT_ERROR, BluetoothProfile.STATE_DISCONNECTED);
            }
        });
    }

    /** Sits between the shadow GATT and the app's callback: sees the link state, CCCD and writes. */
    private class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;
        final BluetoothGattCharacteristic notifier;
        boolean subscribed;

        Link(BluetoothGatt gatt, BluetoothGattCallback app, BluetoothGattCharacteristic notifier) {
            this.gatt = gatt;
            this.app = app;
            this.notifier = notifier;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                link = this;
            } else if (link == this) {
                link = null;
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            if (d.getUuid().equals(CLIENT_CONFIG)) {
                subscribed = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            app.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicWrite(g, c, status);
            if (!c.getUuid().equals(write)) {
                return;
            }
            byte[] value = c.getValue().clone();
            received.add(value);
            for (byte[] reply : responder.reply(value)) {
                main.post(() -> {
                    if (link == this && subscribed) {
                        notifier.setValue(reply);
                        app.onCharacteristicChanged(gatt, notifier, reply);
                    }
                });
            }
        }
    }

    /** Flags, complete local name, and manufacturer data (test company id 0xFFFF) holding the MAC. */
    private static byte[] advertisement(String name, String mac) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        out.write(n.length + 1);
        out.write(0x09);
        out.write(n, 0, n.length);
        out.write(9);
        out.write(0xFF);
        out.write(0xFF);
        out.write(0xFF);
        for (String part : mac.split(":")) {
            out.write(Integer.parseInt(part, 16));
        }
        return out.toByteArray();
    }
}
