/*
 * Generic holder for one int value over DataBeanBase, structurally identical to the heart-rate and
 * oxygen beans.
 */
package com.app.yakimplibrary.beans.test;

import com.app.yakimplibrary.beans.DataBeanBase;

public class TestSingleValueBean extends DataBeanBase {

    private int value;

    public int getValue()
    {
        return value;
    }

    @Override
    public String toString() {
        return "TestSingleValueBean{" +
                "value=" + value +
                '}';
    }
}
