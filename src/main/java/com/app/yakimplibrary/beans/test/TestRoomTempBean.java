/*
 * Holds one double temperature; the getter is named getValue rather than after the field, and
 * toString labels it value.
 */
package com.app.yakimplibrary.beans.test;

import com.app.yakimplibrary.beans.DataBeanBase;

public class TestRoomTempBean extends DataBeanBase {

    private double tempValue;

    public double getValue()
    {
        return tempValue;
    }

    @Override
    public String toString() {
        return "TestRoomTempBean{" +
                "value=" + tempValue +
                '}';
    }
}
