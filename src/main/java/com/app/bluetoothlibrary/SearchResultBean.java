package com.app.bluetoothlibrary;

import android.bluetooth.BluetoothDevice;

/**
 * 搜索到的设备：设备、信号强度、广播数据，以及厂商数据和其中的 mac。
 */
public class SearchResultBean {
    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;
    private String mac;
    private byte[] manuData;

    public SearchResultBean(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public byte[] getManuData() {
        return manuData;
    }

    public void setManuData(byte[] manuData) {
        this.manuData = manuData;
    }
}
