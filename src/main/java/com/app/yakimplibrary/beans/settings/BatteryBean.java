/*
 * Holds a battery reply: the battery value, a charging flag, a status code and a status message.
 * toString also prints the inherited commandType.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

/**
 * Final with no setters, so its values are assigned only by code outside it and are read back
 * unchanged.
 */
public final class BatteryBean extends DataBeanBase {
    private int batteryValue;
    private boolean boolCharging;
    private int statusCode;
    private String statusMsg;

    public String getStatusMsg() {
        return statusMsg;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getBatteryValue() {
        return batteryValue;
    }

    public boolean isBoolCharging() {
        return boolCharging;
    }

    @Override
    public String toString() {
        return "BatteryBean{" +
                "batteryValue=" + batteryValue +
                ", boolCharging=" + boolCharging +
                ", statusCode=" + statusCode +
                ", statusMsg='" + statusMsg + '\'' +
                ", commandType=" + commandType +
                '}';
    }
}
