package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

/**
 * Stand-in (inuker BluetoothKit): onResponse once with the result of enabling notifications,
 * then onNotify for every value the device notifies on that characteristic.
 */
public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
