package com.inuker.bluetooth.library.connect.response;

/**
 * Stand-in (inuker BluetoothKit): result of a write. code is Constants.REQUEST_SUCCESS or REQUEST_FAILED.
 */
public interface BleWriteResponse {
    void onResponse(int code);
}
