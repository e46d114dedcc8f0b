package com.app.bluetoothlibrary;

import android.content.Context;

public interface InBluetoothOperation {

    /** Is device BLE support? */
    boolean isSupportBluetooth();

    /** Enable the bluetooth */
    void enableBluetooth(Context context);

    /** Disable the bluetooth */
    void disableBluetooth();

    /** Ask android search for this device, will show list */
    void deviceDiscoverable();


    /**
     * BluetoothOperations returns false here, rather than throwing, when there is no adapter.
     */
    boolean isBluetoothOpen();

    boolean isGpsOPen();

    void openGPS(Context context);
}
