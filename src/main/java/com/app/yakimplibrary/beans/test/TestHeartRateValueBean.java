/*
 * Wraps one int heart-rate reading over DataBeanBase; getValue returns it, 0 if never set, and
 * toString prints only that value.
 */
package com.app.yakimplibrary.beans.test;

import com.app.yakimplibrary.beans.DataBeanBase;

public class TestHeartRateValueBean extends DataBeanBase {

    private int value;

    public int getValue()
    {
        return value;
    }

    @Override
    public String toString() {
        return "TestHeartRateValueBean{" +
                "value=" + value +
                '}';
    }
}
