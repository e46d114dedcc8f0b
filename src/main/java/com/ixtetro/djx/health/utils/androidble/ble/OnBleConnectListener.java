package com.ixtetro.djx.health.utils.androidble.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * 蓝牙连接、收发数据监听
 */
public interface OnBleConnectListener {
    /**
     * 开始连接
     */
    void onConnecting(BluetoothGatt bluetoothGatt, BluetoothDevice bluetoothDevice);

    /**
     * 连接成功（服务尚未发现）
     */
    void onConnectSuccess(BluetoothGatt bluetoothGatt, BluetoothDevice bluetoothDevice, int status);

    /**
     * 连接失败或超时
     */
    void onConnectFailure(BluetoothGatt bluetoothGatt, BluetoothDevice bluetoothDevice, String exception, int status);

    /**
     * 开始断开
     */
    void onDisConnecting(BluetoothGatt bluetoothGatt, BluetoothDevice bluetoothDevice);

    /**
     * 已断开
     */
    void onDisConnectSuccess(BluetoothGatt bluetoothGatt, BluetoothDevice bluetoothDevice, int status);

    /**
     * 发现服务和读写特征，此后可以收发数据
     */
    void onServiceDiscoverySucceed(BluetoothGatt bluetoothGatt, BluetoothDevice bluetoothDevice, int status);

    /**
     * 未发现服务或特征
     */
    void onServiceDiscoveryFailed(BluetoothGatt bluetoothGatt, BluetoothDevice bluetoothDevice, String failMsg);

    /**
     * 收到设备数据
     */
    void onReceiveMessage(BluetoothGatt bluetoothGatt, BluetoothDevice bluetoothDevice, BluetoothGattCharacteristic characteristic, byte[] msg);

    /**
     * 接收数据出错
     */
    void onReceiveError(String errorMsg);

    /**
     * 写入成功
     */
    void onWriteSuccess(BluetoothGatt bluetoothGatt, BluetoothDevice bluetoothDevice, byte[] msg);

    /**
     * 写入失败
     */
    void onWriteFailure(BluetoothGatt bluetoothGatt, BluetoothDevice bluetoothDevice, byte[] msg, String errorMsg);

    /**
     * 信号强度
     */
    void onReadRssi(BluetoothGatt bluetoothGatt, int rssi, int status);

    /**
     * mtu 设置成功
     */
    void onMTUSetSuccess(String successMTU, int gattStatus);

    /**
     * mtu 设置失败
     */
    void onMTUSetFailure(String failMTU);
}
