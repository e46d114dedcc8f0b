/*
 * Read-only holder of three ints: a type code, a day count and a next-day value, printed with the
 * inherited commandType.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public class WomenHealthResp extends DataBeanBase {
    /**
     * Nothing in this class assigns these fields, so an instance that is never filled reports 0
     * for each.
     */
    private int typeCode;
    private int days;
    private int nextDay;

    public int getTypeCode() {
        return typeCode;
    }

    public int getDays() {
        return days;
    }

    public int getNextDay() {
        return nextDay;
    }

    @Override
    public String toString() {
        return "WomenHealthResp{" +
                "typeCode=" + typeCode +
                ", days=" + days +
                ", nextDay=" + nextDay +
                ", commandType=" + commandType +
                '}';
    }
}
