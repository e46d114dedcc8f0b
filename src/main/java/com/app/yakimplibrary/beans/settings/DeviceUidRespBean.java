/*
 * Holds the UID string reported by the device. toString prints only that UID and leaves out the
 * inherited fields.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public class DeviceUidRespBean extends DataBeanBase {
    private String deviceUid;

    public String getDeviceUid() {
        return deviceUid;
    }

    @Override
    public String toString() {
        return "DeviceUidRespBean{" +
                "deviceUid='" + deviceUid + '\'' +
                '}';
    }
}
