/*
 * Holds one double temperature read through getTempValue; it matches TestRoomTempBean except for
 * the getter name.
 */
package com.app.yakimplibrary.beans.test;

import com.app.yakimplibrary.beans.DataBeanBase;

public class TestTempBean extends DataBeanBase {

    private double tempValue;

    public double getTempValue()
    {
        return tempValue;
    }

    @Override
    public String toString() {
        return "TestTempBean{" +
                "value=" + tempValue +
                '}';
    }
}
