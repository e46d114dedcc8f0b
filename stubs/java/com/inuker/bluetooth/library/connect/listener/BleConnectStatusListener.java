package com.inuker.bluetooth.library.connect.listener;

/**
 * Stand-in (inuker BluetoothKit): told when the link to a device comes up or goes down,
 * with Constants.STATUS_CONNECTED or STATUS_DISCONNECTED.
 */
public abstract class BleConnectStatusListener {
    public abstract void onConnectStatusChanged(String mac, int status);
}
