package com.inuker.bluetooth.library.connect.response;

/**
 * Stand-in (inuker BluetoothKit): result of unnotify. code is Constants.REQUEST_SUCCESS or REQUEST_FAILED.
 */
public interface BleUnnotifyResponse {
    void onResponse(int code);
}
