package com.inuker.bluetooth.library.utils;

import android.util.Log;

/**
 * Stand-in for the log switch of the modified inuker BluetoothKit the app was built with:
 * the client logs only while boolBluetoothShowLog is true.
 */
public class BluetoothLog {
    public static boolean boolBluetoothShowLog = true;

    public static void i(String msg) {
        if (boolBluetoothShowLog) {
            Log.i("BluetoothKit", msg);
        }
    }
}
