package com.inuker.bluetooth.library.connect.response;

/**
 * Stand-in (inuker BluetoothKit): result of connect; data is the list of discovered services (null on failure). code is Constants.REQUEST_SUCCESS or REQUEST_FAILED.
 */
public interface BleConnectResponse {
    void onResponse(int code, Object data);
}
