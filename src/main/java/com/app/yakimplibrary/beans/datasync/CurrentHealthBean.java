/*
 * Bundles seven int readings into one read-only bean: heart rate, blood oxygen, step total, the
 * high and low blood pressure pair, body temperature and room temperature. Every field is private
 * and has only a getter, so each one reads as zero unless it is assigned from outside the class.
 * toString prints all seven in declaration order.
 */
package com.app.yakimplibrary.beans.datasync;

import com.app.yakimplibrary.beans.DataBeanBase;

public class CurrentHealthBean extends DataBeanBase {
    private int heartRate;
    private int bloodOx;
    private int stepTotal;
    /**
     * High and low pressure are stored as separate ints, and nothing here requires high to be at
     * least low.
     */
    private int bloodPressureHigh;
    private int bloodPressureLow;
    /**
     * Both temperatures are ints, so any fractional part must already be scaled or dropped before
     * the value lands here.
     */
    private int temperature;
    private int roomTemperature;

    public int getHeartRate() {
        return heartRate;
    }

    public int getBloodOx() {
        return bloodOx;
    }

    public int getStepTotal() {
        return stepTotal;
    }

    public int getBloodPressureHigh() {
        return bloodPressureHigh;
    }

    public int getBloodPressureLow() {
        return bloodPressureLow;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getRoomTemperature() {
        return roomTemperature;
    }

    @Override
    public String toString() {
        return "CurrentHealthBean{" +
                "heartRate=" + heartRate +
                ", bloodOx=" + bloodOx +
                ", stepTotal=" + stepTotal +
                ", bloodPressureHigh=" + bloodPressureHigh +
                ", bloodPressureLow=" + bloodPressureLow +
                ", temperature=" + temperature +
                ", roomTemperature=" + roomTemperature +
                '}';
    }
}
