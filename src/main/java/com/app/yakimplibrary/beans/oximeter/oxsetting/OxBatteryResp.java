/*
 * Holds an oximeter battery reply: a status code, a battery value and a level, each returned
 * unchanged.
 */
package com.app.yakimplibrary.beans.oximeter.oxsetting;

import com.app.yakimplibrary.beans.DataBeanBase;

public class OxBatteryResp extends DataBeanBase {
    private int statusCode;
    private int batteryValue;
    private int level;

    /**
     * Exposes statusCode under the name getCode, and toString prints it as code.
     */
    public int getCode() {
        return statusCode;
    }

    public int getBatteryValue() {
        return batteryValue;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public String toString() {
        return "OxBatteryResp{" +
                "code=" + statusCode +
                ", batteryValue=" + batteryValue +
                ", level=" + level +
                '}';
    }
}
