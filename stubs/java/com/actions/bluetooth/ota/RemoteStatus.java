package com.actions.bluetooth.ota;

/**
 * Stand-in (Actions "ibluz" OTA SDK, not served): status reported by the remote device.
 */
public class RemoteStatus {
    public String versionName;
}
