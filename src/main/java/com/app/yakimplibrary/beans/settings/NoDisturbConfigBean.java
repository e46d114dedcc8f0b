/*
 * Read-only holder for a timed switch: an on/off state in both boolean and int form and a start
 * and end time split into hour and minute, printed with the inherited commandType.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public class NoDisturbConfigBean extends DataBeanBase {
    /**
     * booOpen and openCode describe the same state but are separate fields, so nothing here
     * prevents them from disagreeing; an unfilled instance reports false and 0.
     */
    private boolean booOpen;
    private int openCode;//0关闭，1开启
    private int hourStart;//时间起
    private int minStart;
    private int hourEnd;//时间止
    private int minEnd;

    public boolean isBooOpen() {
        return booOpen;
    }

    public int getOpenCode() {
        return openCode;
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
        return "NoDisturbConfigBean{" +
                "booOpen=" + booOpen +
                ", openCode=" + openCode +
                ", hourStart=" + hourStart +
                ", minStart=" + minStart +
                ", hourEnd=" + hourEnd +
                ", minEnd=" + minEnd +
                ", commandType=" + commandType +
                '}';
    }
}
