package com.actions.ibluz.factory;

import android.bluetooth.BluetoothDevice;

/**
 * Stand-in (Actions "ibluz" SDK, not served): a connection to an Actions device.
 */
public interface IBluzDevice {
    void setOnConnectionListener(OnConnectionListener listener);

    void setAutoConnectDataChanel(boolean auto);

    void connect(BluetoothDevice device);

    void disconnect(BluetoothDevice device);

    void release();

    /** The data channel an OTAManager runs over. */
    Object getIO();

    interface OnConnectionListener {
        void onConnected(BluetoothDevice device);

        void onDisconnected(BluetoothDevice device);
    }
}
