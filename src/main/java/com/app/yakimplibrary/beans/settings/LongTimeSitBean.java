/*
 * Read-only holder for a timed setting: a function code, an on/off state kept both as a boolean
 * and as an int code, a repeat value, an interval, and a start and end time each split into hour
 * and minute; toString adds the inherited commandType for logging.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public final class LongTimeSitBean extends DataBeanBase {
    private int functionCode;
    /**
     * booOpen and openCode carry the same on/off state in two forms, and nothing in this class
     * keeps them in step, so callers should read one of them consistently.
     */
    private boolean booOpen;
    private int openCode;//0关闭，1开启
    private int repeat;//重复
    private int setTime;//时间间隔
    /**
     * Start and end are stored as separate hour and minute ints with no range check here, so a
     * caller combines hourStart with minStart and hourEnd with minEnd itself.
     */
    private int hourStart;//时间起
    private int minStart;
    private int hourEnd;//时间止
    private int minEnd;

    public int getFunctionCode() {
        return functionCode;
    }

    public boolean isBooOpen() {
        return booOpen;
    }

    public int getOpenCode() {
        return openCode;
    }

    public int getRepeat() {
        return repeat;
    }

    public int getSetTime() {
        return setTime;
    }

    public int getHourStart() {
        return hourStart;
    }

    public int getMinStart() {
        return minStart;
    }

    public int getHourEnd() {
        return hourEnd;
    }

    public int getMinEnd() {
        return minEnd;
    }

    @Override
    public String toString() {
        return "LongTimeSitBean{" +
                "functionCode=" + functionCode +
                ", booOpen=" + booOpen +
                ", openCode=" + openCode +
                ", repeat=" + repeat +
                ", setTime=" + setTime +
                ", hourStart=" + hourStart +
                ", minStart=" + minStart +
                ", hourEnd=" + hourEnd +
                ", minEnd=" + minEnd +
                ", commandType=" + commandType +
                '}';
    }
}
