/*
 * Holds the device's automatic RRI interval collection configuration: a mode, a num value, and
 * five numbered time windows. Each window is kept as start hour, start minute, end hour and end
 * minute ints. The class is final and has no setters, so every value is assigned by code outside
 * it and returned unchanged by its getter. toString lists all of them plus the inherited
 * commandType for logging.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public final class AutoRRIConfigBean extends DataBeanBase {
    /**
     * mode and num are stored as given. Nothing in this class checks num against the five windows
     * or limits which windows a caller reads.
     */
    private int mode;
    private int num;
    /**
     * Window 1. Each window is four separate ints rather than one time value, so 22:30 to 06:00 is
     * held as 22, 30, 6, 0. No range or start-before-end ordering is enforced.
     */
    private int startHour1;
    private int startMin1;
    private int endHour1;
    private int endMin1;
    /**
     * Windows 2 to 5 repeat the same start hour, start minute, end hour, end minute layout. Adding
     * a window means adding four fields, four getters and four toString entries.
     */
    private int startHour2;
    private int startMin2;
    private int endHour2;
    private int endMin2;
    private int startHour3;
    private int startMin3;
    private int endHour3;
    private int endMin3;
    private int startHour4;
    private int startMin4;
    private int endHour4;
    private int endMin4;
    private int startHour5;
    private int startMin5;
    private int endHour5;
    private int endMin5;

    public int getMode() {
        return mode;
    }

    public int getNum() {
        return num;
    }

    public int getStartHour1() {
        return startHour1;
    }

    public int getStartMin1() {
        return startMin1;
    }

    public int getEndHour1() {
        return endHour1;
    }

    public int getEndMin1() {
        return endMin1;
    }

    public int getStartHour2() {
        return startHour2;
    }

    public int getStartMin2() {
        return startMin2;
    }

    public int getEndHour2() {
        return endHour2;
    }

    public int getEndMin2() {
        return endMin2;
    }

    public int getStartHour3() {
        return startHour3;
    }

    public int getStartMin3() {
        return startMin3;
    }

    public int getEndHour3() {
        return endHour3;
    }

    public int getEndMin3() {
        return endMin3;
    }

    public int getStartHour4() {
        return startHour4;
    }

    public int getStartMin4() {
        return startMin4;
    }

    public int getEndHour4() {
        return endHour4;
    }

    public int getEndMin4() {
        return endMin4;
    }

    public int getStartHour5() {
        return startHour5;
    }

    public int getStartMin5() {
        return startMin5;
    }

    public int getEndHour5() {
        return endHour5;
    }

    public int getEndMin5() {
        return endMin5;
    }


    @Override
    public String toString() {
        // Fields print in window order, with commandType last.
        return "AutoRRIConfigBean{" +
                "mode=" + mode +
                ", num=" + num +
                ", startHour1=" + startHour1 +
                ", startMin1=" + startMin1 +
                ", endHour1=" + endHour1 +
                ", endMin1=" + endMin1 +
                ", startHour2=" + startHour2 +
                ", startMin2=" + startMin2 +
                ", endHour2=" + endHour2 +
                ", endMin2=" + endMin2 +
                ", startHour3=" + startHour3 +
                ", startMin3=" + startMin3 +
                ", endHour3=" + endHour3 +
                ", endMin3=" + endMin3 +
                ", startHour4=" + startHour4 +
                ", startMin4=" + startMin4 +
                ", endHour4=" + endHour4 +
                ", endMin4=" + endMin4 +
                ", startHour5=" + startHour5 +
                ", startMin5=" + startMin5 +
                ", endHour5=" + endHour5 +
                ", endMin5=" + endMin5 +
                ", commandType=" + commandType +
                '}';
    }
}
