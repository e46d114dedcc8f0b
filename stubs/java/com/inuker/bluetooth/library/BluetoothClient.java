package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleMtuResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.BluetoothLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for BluetoothClient of the inuker BluetoothKit (com.inuker.bluetooth:library, not served).
 * Only the members the app calls, written on the platform GATT API: connect opens a GATT link
 * (BluetoothDevice.connectGatt) and discovers its services, notify enables notifications through the
 * client configuration descriptor, writeNoRsp writes without response, search runs a platform LE scan.
 * Every response is posted to the main looper, as the library answers on the UI thread, and every
 * notified value is also sent as the broadcast Constants.ACTION_CHARACTER_CHANGED, as the library does.
 */
public class BluetoothClient {
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new HashMap<>();
    private final Map<String, List<BleConnectStatusListener>> statusListeners = new HashMap<>();
    private ScanCallback searchCallback;
    private SearchResponse searchResponse;
    private final Runnable searchTimeout = () -> finishSearch(false);

    public BluetoothClient(Context context) {
        this.context = context;
    }

    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        BluetoothLog.i("connect " + mac);
        Link old = links.remove(mac);
        if (old != null) {
            old.close();
        }
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            main.post(() -> response.onResponse(Constants.REQUEST_FAILED, null));
            return;
        }
        Link link = new Link(mac, options, response);
        links.put(mac, link);
        main.postDelayed(link.timeout, options.getConnectTimeout() + options.getServiceDiscoverTimeout());
        link.open();
    }

    public void disconnect(String mac) {
        Link link = links.remove(mac);
        if (link != null) {
            link.close();
        }
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = statusListeners.get(mac);
        if (list == null) {
            list = new ArrayList<>();
            statusListeners.put(mac, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = statusListeners.get(mac);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        Link link = readyLink(mac);
        BluetoothGattCharacteristic c = link == null ? null : link.characteristic(service, character);
        if (c == null || !link.gatt.setCharacteristicNotification(c, true)) {
            main.post(() -> response.onResponse(Constants.REQUEST_FAILED));
            return;
        }
        link.notifies.put(character, response);
        BluetoothGattDescriptor config = c.getDescriptor(CLIENT_CONFIG);
        if (config == null) {
            main.post(() -> response.onResponse(Constants.REQUEST_SUCCESS));
            return;
        }
        link.pendingNotify = response;
        if (link.gatt.writeDescriptor(config, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) != BluetoothGatt.GATT_SUCCESS) {
            link.pendingNotify = null;
            main.post(() -> response.onResponse(Constants.REQUEST_FAILED));
        }
    }

    public void unnotify(String mac, UUID service, UUID character, BleUnnotifyResponse response) {
        Link link = readyLink(mac);
        BluetoothGattCharacteristic c = link == null ? null : link.characteristic(service, character);
        if (c == null) {
            main.post(() -> response.onResponse(Constants.REQUEST_FAILED));
            return;
        }
        link.notifies.remove(character);
        link.gatt.setCharacteristicNotification(c, false);
        main.post(() -> response.onResponse(Constants.REQUEST_SUCCESS));
    }

    public void writeNoRsp(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        Link link = readyLink(mac);
        BluetoothGattCharacteristic c = link == null ? null : link.characteristic(service, character);
        int status = c == null ? BluetoothGatt.GATT_FAILURE
                : link.gatt.writeCharacteristic(c, value, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        main.post(() -> response.onResponse(status == BluetoothGatt.GATT_SUCCESS ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED));
    }

    public void requestMtu(String mac, int mtu, BleMtuResponse response) {
        Link link = readyLink(mac);
        if (link != null) {
            link.pendingMtu = response;
            if (link.gatt.requestMtu(mtu)) {
                return;
            }
            link.pendingMtu = null;
        }
        main.post(() -> response.onResponse(Constants.REQUEST_FAILED, null));
    }

    public void search(SearchRequest request, SearchResponse response) {
        stopSearch();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        main.post(response::onSearchStarted);
        if (scanner == null) {
            main.post(response::onSearchStopped);
            return;
        }
        searchResponse = response;
        searchCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                byte[] record = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
                main.post(() -> response.onDeviceFounded(new SearchResult(result.getDevice(), result.getRssi(), record)));
            }
        };
        scanner.startScan(searchCallback);
        main.postDelayed(searchTimeout, request.getTotalDuration());
    }

    public void stopSearch() {
        main.removeCallbacks(searchTimeout);
        finishSearch(true);
    }

    /**
     * Drops the requests still waiting for an answer on that link (type 0: all of them).
     */
    public void clearRequest(String mac, int type) {
        Link link = links.get(mac);
        if (link != null) {
            link.pendingNotify = null;
            link.pendingMtu = null;
        }
    }

    /**
     * The stand-in keeps no service cache between links, so there is nothing to refresh.
     */
    public void refreshCache(String mac) {
    }

    public boolean isBluetoothOpened() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    private void finishSearch(boolean canceled) {
        if (searchCallback == null) {
            return;
        }
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(searchCallback);
        }
        SearchResponse response = searchResponse;
        searchCallback = null;
        searchResponse = null;
        main.post(canceled ? response::onSearchCanceled : response::onSearchStopped);
    }

    private Link readyLink(String mac) {
        Link link = links.get(mac);
        return link != null && link.ready ? link : null;
    }

    private void postStatus(String mac, int status) {
        main.post(() -> {
            List<BleConnectStatusListener> list = statusListeners.get(mac);
            if (list != null) {
                for (BleConnectStatusListener l : new ArrayList<>(list)) {
                    l.onConnectStatusChanged(mac, status);
                }
            }
        });
    }

    /**
     * One GATT link. Every disconnection the GATT reports, a refused attempt included, goes to the
     * status listeners as STATUS_DISCONNECTED. The link is ready once its services are discovered;
     * until then a dropped attempt is retried connectRetry times before connect answers REQUEST_FAILED.
     */
    private class Link extends BluetoothGattCallback {
        final String mac;
        final BleConnectOptions options;
        final Map<UUID, BleNotifyResponse> notifies = new HashMap<>();
        final Runnable timeout = this::fail;
        BleConnectResponse connectResponse;
        BleNotifyResponse pendingNotify;
        BleMtuResponse pendingMtu;
        BluetoothGatt gatt;
        int attempts;
        boolean linkUp;
        boolean ready;
        boolean closed;

        Link(String mac, BleConnectOptions options, BleConnectResponse connectResponse) {
            this.mac = mac;
            this.options = options;
            this.connectResponse = connectResponse;
        }

        void open() {
            attempts++;
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
            gatt = device.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
        }

        BluetoothGattCharacteristic characteristic(UUID service, UUID character) {
            BluetoothGattService s = gatt.getService(service);
            return s == null ? null : s.getCharacteristic(character);
        }

        /** Closed by the app: a link that is up reports STATUS_DISCONNECTED, a pending connect fails. */
        void close() {
            if (closed) {
                return;
            }
            closed = true;
            main.removeCallbacks(timeout);
            gatt.disconnect();
            gatt.close();
            if (linkUp) {
                postStatus(mac, Constants.STATUS_DISCONNECTED);
            }
            answerConnect(Constants.REQUEST_FAILED);
        }

        void fail() {
            if (links.get(mac) == this) {
                links.remove(mac);
            }
            close();
        }

        void answerConnect(int code) {
            BleConnectResponse r = connectResponse;
            connectResponse = null;
            if (r != null) {
                List<BluetoothGattService> services = code == Constants.REQUEST_SUCCESS ? gatt.getServices() : null;
                main.post(() -> r.onResponse(code, services));
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (closed) {
                return;
            }
            BluetoothLog.i("link " + mac + " state " + newState + " status " + status);
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                linkUp = true;
                if (!g.discoverServices()) {
                    fail();
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                linkUp = false;
                postStatus(mac, Constants.STATUS_DISCONNECTED);
                dropped();
            }
        }

        private void dropped() {
            gatt.close();
            if (ready || attempts > options.getConnectRetry()) {
                fail();
            } else {
                open();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (closed || status != BluetoothGatt.GATT_SUCCESS) {
                return;
            }
            ready = true;
            main.removeCallbacks(timeout);
            postStatus(mac, Constants.STATUS_CONNECTED);
            answerConnect(Constants.REQUEST_SUCCESS);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            BleNotifyResponse r = pendingNotify;
            pendingNotify = null;
            if (r != null) {
                main.post(() -> r.onResponse(status == BluetoothGatt.GATT_SUCCESS ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED));
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            BleMtuResponse r = pendingMtu;
            pendingMtu = null;
            if (r != null) {
                main.post(() -> r.onResponse(status == BluetoothGatt.GATT_SUCCESS ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED, mtu));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            BleNotifyResponse r = notifies.get(c.getUuid());
            if (closed || r == null) {
                return;
            }
            UUID service = c.getService().getUuid();
            main.post(() -> r.onNotify(service, c.getUuid(), value));
            context.sendBroadcast(new Intent(Constants.ACTION_CHARACTER_CHANGED)
                    .setPackage(context.getPackageName())
                    .putExtra(Constants.EXTRA_MAC, mac)
                    .putExtra(Constants.EXTRA_SERVICE_UUID, service)
                    .putExtra(Constants.EXTRA_CHARACTER_UUID, c.getUuid())
                    .putExtra(Constants.EXTRA_BYTE_VALUE, value));
        }
    }
}
