/*
 * Pairs a scanned Bluetooth device with the signal strength it was found at. Equality goes by
 * hardware address, and the natural ordering puts the strongest signal first, so a sorted list of
 * scan results leads with the nearest device.
 */
package com.ixtetro.djx.health.utils.androidble.model;

import android.bluetooth.BluetoothDevice;

import lib.extend.util.TextUtil;

public class BLEDevice implements Comparable<BLEDevice> {

    private BluetoothDevice bluetoothDevice;
    private int RSSI;

    public BLEDevice(BluetoothDevice bluetoothDevice, int rssi) {
        this.bluetoothDevice = bluetoothDevice;
        this.RSSI = rssi;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public int getRSSI() {
        return RSSI;
    }

    public void setRSSI(int RSSI) {
        this.RSSI = RSSI;
    }

    /**
     * Two entries match only when both carry a non-empty address and those addresses are equal. An
     * entry without an address never equals another BLEDevice, not even itself. Objects of other
     * types fall back to Object's identity check.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BLEDevice) {
            BLEDevice bleDevice = (BLEDevice) obj;
            return bleDevice != null && bleDevice.getBluetoothDevice() != null
                    && TextUtil.isNotEmpty2(bleDevice.getBluetoothDevice().getAddress())
                    && bluetoothDevice != null && TextUtil.isNotEmpty2(bluetoothDevice.getAddress())
                    && bleDevice.getBluetoothDevice().getAddress().equals(bluetoothDevice.getAddress());
        } else {
            return super.equals(obj);
        }
    }

    /**
     * Subtracting this RSSI from the other's sorts stronger signals first: with -40 and -70,
     * comparing the -40 device gives -70 - (-40) = -30, so it sorts ahead.
     */
    @Override
    public int compareTo(BLEDevice o) {
        return o.getRSSI() - RSSI;
    }
}
