package com.app.bluetoothlibrary;

import android.bluetooth.BluetoothDevice;

public interface InBzlOperations {

    /**
     * Adds to a list of global listeners, while setAllMsgListener holds a single one. Listeners
     * receive every device's messages and must filter by MAC.
     */
    void registerListeners(AllMsgListener allListener);

    BluetoothOperations getBluetoothOperations();

    void setBleConnectStatusListener(OnBleConnectStatusListener bleConnectStatusListener);

    void setAllMsgListener(AllMsgListener listener);

    void startScanBleDevice(SearchListener mSearchListener, int searchTime, int searchTimes);

    /**
     * 开始搜索蓝牙
     * 注意：可能因为没有打开蓝牙/ 或者或搜索的权限 or 手机定位没打开 导致无法搜索到蓝牙设备
     *
     * @param mSearchListener BBLE搜索的回调
     * @param scanTimes       搜索时长
     */
    void startScanBleDevice(SearchListener mSearchListener, int scanTimes);

    /**
     * 设置重连的次数
     * @param value
     */
    void setReTryConnectNumber(int value);
    /**
     * 做蓝牙的连接
     *
     * @param connectBleMac 蓝牙的mac地址
     */
    void connectBleDeviceByMac(String connectBleMac);

    /**
     * 根据蓝牙设备的mac地址和mac地址名称做蓝牙连接
     *
     * @param yakConfig 设备配置的名称
     * @param bleMac    蓝牙的mac地址
     */
    void connectBleDeviceByMacAndName(String yakConfig, String bleMac);

    /**
     * 停止搜索蓝牙
     */
    void stopLeScan();

    /**
     * 断开连接
     */
    void disBleDeviceByMac();

    /**
     * deviceResponseListener receives the device's reply as an int payload.
     */
    void onWriteData(final byte[] value, final DeviceResponseListener deviceResponseListener);

    byte[] getManuDataByMac();

    BluetoothDevice getConnectDevice();

    String getConnectedBleMac();

    String getConnectedBleName();

    /**
     * stop scan for new device
     */
    void stopScan();

    /**
     * 开启自动重连
     */
    void startAutoReconnect(String mac);

    /**
     * 关闭自动重连
     */
    void stopAutoReconnect();
}
