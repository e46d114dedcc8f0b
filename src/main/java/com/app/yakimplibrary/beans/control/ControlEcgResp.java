/*
 * ECG control reply made up of the control item, the response code, and heart rate, QT period and
 * HRV results, all as raw ints.
 */
package com.app.yakimplibrary.beans.control;

import com.app.yakimplibrary.beans.DataBeanBase;

public class ControlEcgResp extends DataBeanBase {

    private int type;
    /**
     * 响应码
     */
    private int response;

    /**
     * 心率
     */
    private int heartRate;

    /**
     * qt周期
     */
    private int qtPeriod;

    /**
     * hrv值
     */
    private int hrvValue;

    public int getType() {
        return type;
    }

    /**
     * The response code is passed through unchanged; this class does not interpret it.
     */
    public int getResponse() {
        return response;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getQtPeriod() {
        return qtPeriod;
    }

    public int getHrvValue() {
        return hrvValue;
    }

    /**
     * Prints all five fields in declaration order but not the inherited commandType.
     */
    @Override
    public String toString() {
        return "ControlEcgResp{" +
                "type=" + type +
                ", response=" + response +
                ", heartRate=" + heartRate +
                ", qtPeriod=" + qtPeriod +
                ", hrvValue=" + hrvValue +
                '}';
    }


}
