package com.inuker.bluetooth.library;

/**
 * Stand-in for the constants of the inuker BluetoothKit (com.inuker.bluetooth:library, not served):
 * the request result codes and connection states its callers compare against.
 */
public final class Constants {
    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;

    public static final int STATUS_CONNECTED = 0x10;
    public static final int STATUS_DISCONNECTED = 0x20;

    /** Broadcast sent for every characteristic notification, with the value in EXTRA_BYTE_VALUE. */
    public static final String ACTION_CHARACTER_CHANGED = "action.character_changed";
    public static final String EXTRA_MAC = "extra.mac";
    public static final String EXTRA_SERVICE_UUID = "extra.service.uuid";
    public static final String EXTRA_CHARACTER_UUID = "extra.character.uuid";
    public static final String EXTRA_BYTE_VALUE = "extra.byte.value";

    private Constants() {
    }
}
