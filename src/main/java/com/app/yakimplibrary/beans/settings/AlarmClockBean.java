/*
 * Describes one device alarm clock entry: its index among totalNum alarms, an on/off state held
 * both as int open and boolean boolOpen, a repeat value beside a separate repeatBinStr string, an
 * hour and minute, and a type. Nothing here derives one field from another. The pairs
 * open/boolOpen and repeat/repeatBinStr agree only if whatever fills them keeps them in step.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public class AlarmClockBean extends DataBeanBase {
    private int totalNum;
    private int index;
    private int open;
    private boolean boolOpen;
    private int repeat;
    private String repeatBinStr;
    private int hour;
    private int min;
    private int type;

    public String getRepeatBinStr() {
        return repeatBinStr;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getIndex() {
        return index;
    }

    public int getOpen() {
        return open;
    }

    public boolean isBoolOpen() {
        return boolOpen;
    }

    public int getRepeat() {
        return repeat;
    }

    public int getHour() {
        return hour;
    }

    public int getMin() {
        return min;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        // Prints the inherited commandType first, ahead of this bean's own fields.
        return "AlarmClockBean{" +
                "commandType=" + commandType +
                ", totalNum=" + totalNum +
                ", index=" + index +
                ", open=" + open +
                ", boolOpen=" + boolOpen +
                ", repeat=" + repeat +
                ", repeatBinStr='" + repeatBinStr + '\'' +
                ", hour=" + hour +
                ", min=" + min +
                ", type=" + type +
                '}';
    }
}
