/*
 * Holds one sleep summary as seven int values, four of them duration counts and three about going
 * to sleep, waking up and how often waking happened. The class never writes its fields itself:
 * each getter returns the stored value, 0 if never assigned. toString prints all seven for
 * logging. Unlike the test and theme beans, it does not extend DataBeanBase.
 */
package com.app.yakimplibrary.beans.sleep;

public class SleepBeanA4 {

    private int totalSleep;
    private int deepSleep;
    private int lightSleep;
    private int wakeTime;

    private int goToSleep;
    private int sleepWakeUp;
    private int wakeCount;

    public int getTotalSleep() {
        return totalSleep;
    }

    public int getDeepSleep() {
        return deepSleep;
    }

    public int getLightSleep() {
        return lightSleep;
    }

    public int getWakeTime() {
        return wakeTime;
    }

    public int getGoToSleep() {
        return goToSleep;
    }

    public int getSleepWakeUp() {
        return sleepWakeUp;
    }

    public int getWakeCount() {
        return wakeCount;
    }

    @Override
    public String toString() {
        return "SleepBeanA4{" +
                "totalSleep=" + totalSleep +
                ", deepSleep=" + deepSleep +
                ", lightSleep=" + lightSleep +
                ", wakeTime=" + wakeTime +
                ", goToSleep=" + goToSleep +
                ", sleepWakeUp=" + sleepWakeUp +
                ", wakeCount=" + wakeCount +
                '}';
    }
}
