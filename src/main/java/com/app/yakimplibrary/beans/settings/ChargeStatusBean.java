/*
 * Holds a charge status reply: the battery value, a numeric status code and a status string, each
 * returned unchanged. The class is final with no setters, so these values are assigned only by
 * outside code.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public final class ChargeStatusBean extends DataBeanBase {
    private int batteryValue;
    private int statusCode;
    private String statusString;

    public String getStatusString() {
        return statusString;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getBatteryValue() {
        return batteryValue;
    }

    @Override
    public String toString() {
        return "ChargeStatusBean{" +
                "batteryValue=" + batteryValue +
                ", statusCode=" + statusCode +
                ", statusString='" + statusString + '\'' +
                ", commandType=" + commandType +
                '}';
    }
}
