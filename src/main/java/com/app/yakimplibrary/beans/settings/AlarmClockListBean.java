/*
 * Wraps the device's alarm list as an ArrayList of AlarmClockBean entries. When printing,
 * ArrayList renders each entry through AlarmClockBean.toString.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

import java.util.ArrayList;

public class AlarmClockListBean extends DataBeanBase {
    private ArrayList<AlarmClockBean> clockBeanArrayList;

    /**
     * Returns the list itself, which is null if it was never filled.
     */
    public ArrayList<AlarmClockBean> getClockBeanArrayList() {
        return clockBeanArrayList;
    }

    @Override
    public String toString() {
        return "AlarmClockListBean{" +
                "clockBeanArrayList=" + clockBeanArrayList +
                ", commandType=" + commandType +
                '}';
    }
}
