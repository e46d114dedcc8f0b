package com.ixtetro.djx.health.utils.androidble.ble;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ixtetro.djx.health.utils.androidble.model.BLEDevice;
import com.ralmetro.ble.libcomx.util.HexStringParser;

import java.util.Arrays;
import java.util.UUID;

/**
 * 低功耗蓝牙管理：扫描设备、按服务/读/写特征 UUID 连接、开启读特征通知、写入数据
 */
@SuppressLint("MissingPermission")
public class BLEManager {
    private static final String TAG = "BLEManager";
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int MAX_MTU = 247;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothGatt bluetoothGatt;
    private BluetoothDevice curDevice;
    private BluetoothGattCharacteristic readCharacteristic;
    private BluetoothGattCharacteristic writeCharacteristic;
    private UUID serviceUUID;
    private UUID readUUID;
    private UUID writeUUID;
    private OnDeviceSearchListener onDeviceSearchListener;
    private OnBleConnectListener onBleConnectListener;
    private boolean isDiscovering;
    private boolean isConnecting;
    private byte[] lastSendMsg;

    /**
     * 初始化：设备须支持低功耗蓝牙且有蓝牙适配器
     */
    public boolean initBle(Context context) {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
        return bluetoothAdapter != null;
    }

    public boolean isEnable() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /**
     * 打开蓝牙，结果由系统广播 ACTION_STATE_CHANGED 通知
     *
     * @param isFast true：直接打开；false：弹出系统请求让用户确认
     */
    public void openBluetooth(Context context, boolean isFast) {
        if (bluetoothAdapter == null || bluetoothAdapter.isEnabled()) {
            return;
        }
        if (isFast) {
            bluetoothAdapter.enable();
        } else {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public boolean isDiscovery() {
        return isDiscovering;
    }

    /**
     * 扫描低功耗蓝牙设备，scanTime 毫秒后停止并通知超时
     */
    public void startDiscoveryDevice(OnDeviceSearchListener listener, long scanTime) {
        BluetoothLeScanner scanner = bluetoothAdapter == null ? null : bluetoothAdapter.getBluetoothLeScanner();
        if (scanner == null) {
            Log.d(TAG, "startDiscoveryDevice: bluetooth is off");
            return;
        }
        onDeviceSearchListener = listener;
        isDiscovering = true;
        scanner.startScan(scanCallback);
        mHandler.postDelayed(scanTimeoutRunnable, scanTime);
    }

    public void stopDiscoveryDevice() {
        mHandler.removeCallbacks(scanTimeoutRunnable);
        if (!isDiscovering) {
            return;
        }
        isDiscovering = false;
        BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
        if (onDeviceSearchListener != null) {
            onDeviceSearchListener.stopDiscovery();
        }
    }

    private final Runnable scanTimeoutRunnable = () -> {
        stopDiscoveryDevice();
        if (onDeviceSearchListener != null) {
            onDeviceSearchListener.onDiscoveryOutTime();
        }
    };

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (onDeviceSearchListener != null) {
                onDeviceSearchListener.onDeviceFound(new BLEDevice(result.getDevice(), result.getRssi()));
            }
        }
    };

    /**
     * 连接设备，outTime 毫秒内未发现服务则视为连接失败
     */
    public void connectBleDevice(Context context, BluetoothDevice device, long outTime, String serviceUUID, String readUUID, String writeUUID, OnBleConnectListener listener) {
        onBleConnectListener = listener;
        if (device == null) {
            listener.onConnectFailure(null, null, "no device selected", -1);
            return;
        }
        if (isConnecting) {
            return;
        }
        closeGatt();
        this.serviceUUID = UUID.fromString(serviceUUID);
        this.readUUID = UUID.fromString(readUUID);
        this.writeUUID = UUID.fromString(writeUUID);
        curDevice = device;
        isConnecting = true;
        listener.onConnecting(null, device);
        bluetoothGatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        mHandler.postDelayed(connectTimeoutRunnable, outTime);
    }

    private final Runnable connectTimeoutRunnable = () -> {
        if (isConnecting) {
            isConnecting = false;
            BluetoothGatt gatt = bluetoothGatt;
            closeGatt();
            onBleConnectListener.onConnectFailure(gatt, curDevice, "connect time out", -1);
        }
    };

    public void disConnectDevice() {
        if (bluetoothGatt == null) {
            return;
        }
        onBleConnectListener.onDisConnecting(bluetoothGatt, curDevice);
        bluetoothGatt.disconnect();
    }

    /**
     * 发送十六进制字符串（如 "07010A12"）表示的数据，结果回调 onWriteSuccess / onWriteFailure
     */
    public boolean sendMessage(String msg) {
        byte[] buffer = new byte[msg.length() / 2 + 1];
        byte[] data = Arrays.copyOf(buffer, HexStringParser.parse(msg, buffer, 0, buffer.length));
        if (bluetoothGatt == null || writeCharacteristic == null) {
            onBleConnectListener.onWriteFailure(bluetoothGatt, curDevice, data, "device not connected");
            return false;
        }
        lastSendMsg = data;
        writeCharacteristic.setValue(data);
        if (!bluetoothGatt.writeCharacteristic(writeCharacteristic)) {
            onBleConnectListener.onWriteFailure(bluetoothGatt, curDevice, data, "write failed");
            return false;
        }
        return true;
    }

    private void closeGatt() {
        mHandler.removeCallbacks(connectTimeoutRunnable);
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
        }
        bluetoothGatt = null;
        readCharacteristic = null;
        writeCharacteristic = null;
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                onBleConnectListener.onConnectSuccess(gatt, curDevice, status);
                if (!gatt.discoverServices()) {
                    onBleConnectListener.onServiceDiscoveryFailed(gatt, curDevice, "service discovery could not start");
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                boolean failed = isConnecting;
                isConnecting = false;
                closeGatt();
                if (failed) {
                    onBleConnectListener.onConnectFailure(gatt, curDevice, "connect failed", status);
                } else {
                    onBleConnectListener.onDisConnectSuccess(gatt, curDevice, status);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            isConnecting = false;
            mHandler.removeCallbacks(connectTimeoutRunnable);
            BluetoothGattService service = gatt.getService(serviceUUID);
            readCharacteristic = service == null ? null : service.getCharacteristic(readUUID);
            writeCharacteristic = service == null ? null : service.getCharacteristic(writeUUID);
            if (status != BluetoothGatt.GATT_SUCCESS || readCharacteristic == null || writeCharacteristic == null) {
                onBleConnectListener.onServiceDiscoveryFailed(gatt, curDevice, "service or characteristic not found, status " + status);
                return;
            }
            BluetoothGattDescriptor config = readCharacteristic.getDescriptor(CLIENT_CONFIG);
            if (!gatt.setCharacteristicNotification(readCharacteristic, true) || config == null) {
                onBleConnectListener.onReceiveError("enable notification failed");
            } else {
                config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(config);
            }
            onBleConnectListener.onServiceDiscoverySucceed(gatt, curDevice, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                onBleConnectListener.onReceiveError("enable notification failed, status " + status);
            }
            if (!gatt.requestMtu(MAX_MTU)) {
                onBleConnectListener.onMTUSetFailure("request mtu " + MAX_MTU + " failed");
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                onBleConnectListener.onMTUSetSuccess("mtu " + mtu, status);
            } else {
                onBleConnectListener.onMTUSetFailure("mtu " + mtu + ", status " + status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                onBleConnectListener.onWriteSuccess(gatt, curDevice, lastSendMsg);
            } else {
                onBleConnectListener.onWriteFailure(gatt, curDevice, lastSendMsg, "write status " + status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            onBleConnectListener.onReceiveMessage(gatt, curDevice, characteristic, value);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            onBleConnectListener.onReceiveMessage(gatt, curDevice, characteristic, characteristic.getValue());
        }
    };
}
