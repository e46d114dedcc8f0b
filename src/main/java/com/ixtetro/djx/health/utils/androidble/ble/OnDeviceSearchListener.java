package com.ixtetro.djx.health.utils.androidble.ble;

import com.ixtetro.djx.health.utils.androidble.model.BLEDevice;

/**
 * 搜索到设备地址监听
 *
 */
public interface OnDeviceSearchListener {
    /**
     * 找到设备
     *
     * @param bleDevice 找到的设备地址
     */
    void onDeviceFound(BLEDevice bleDevice);

    /**
     * 搜索结束
     */
    void stopDiscovery();

    /**
     * 超时未搜索到目标设备
     */
    void onDiscoveryOutTime();
}
