/*
 * Summarizes one sleep result with start and get-up times and deep, light and REM sleep times, all
 * held as strings, followed by a wake-up count, a sleep quality value and an otherData int.
 * Because the times arrive as already formatted strings, this class does no parsing or arithmetic
 * on them, and toString prints them quoted.
 */
package com.app.yakimplibrary.beans.datasync;

import com.app.yakimplibrary.beans.DataBeanBase;

public class SleepResultBean extends DataBeanBase {
    private String startSleepTime;
    private String getUpTime;
    private String deepSleepTime;
    private String lightSleepTime;
    private String remTime;
    private int wakeUpCount;
    private int sleepQuality;
    private int otherData;


    public String getStartSleepTime() {
        return startSleepTime;
    }

    /**
     * The getter applies the getX pattern to the field getUpTime, which is why the name contains
     * Get twice.
     */
    public String getGetUpTime() {
        return getUpTime;
    }

    public String getDeepSleepTime() {
        return deepSleepTime;
    }

    public String getLightSleepTime() {
        return lightSleepTime;
    }

    public String getRemTime() {
        return remTime;
    }

    /**
     * The count and quality values are plain ints with no range check here, and each is zero if
     * never assigned.
     */
    public int getWakeUpCount() {
        return wakeUpCount;
    }

    public int getSleepQuality() {
        return sleepQuality;
    }

    public int getOtherData() {
        return otherData;
    }

    @Override
    public String toString() {
        return "SleepResultBean{" +
                "startSleepTime='" + startSleepTime + '\'' +
                ", getUpTime='" + getUpTime + '\'' +
                ", deepSleepTime='" + deepSleepTime + '\'' +
                ", lightSleepTime='" + lightSleepTime + '\'' +
                ", remTime='" + remTime + '\'' +
                ", wakeUpCount=" + wakeUpCount +
                ", sleepQuality=" + sleepQuality +
                ", otherData=" + otherData +
                '}';
    }
}
