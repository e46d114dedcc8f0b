package com.inuker.bluetooth.library.connect.response;

/**
 * Stand-in (inuker BluetoothKit): result of an MTU request; mtu is the negotiated value (null on failure). code is Constants.REQUEST_SUCCESS or REQUEST_FAILED.
 */
public interface BleMtuResponse {
    void onResponse(int code, Integer mtu);
}
