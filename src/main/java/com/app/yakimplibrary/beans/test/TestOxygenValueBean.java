/*
 * Same shape as the heart-rate bean, but for an oxygen reading: one int value read through
 * getValue.
 */
package com.app.yakimplibrary.beans.test;

import com.app.yakimplibrary.beans.DataBeanBase;

public class TestOxygenValueBean extends DataBeanBase {

    private int value;

    public int getValue()
    {
        return value;
    }

    @Override
    public String toString() {
        return "TestOxygenValueBean{" +
                "value=" + value +
                '}';
    }
}
