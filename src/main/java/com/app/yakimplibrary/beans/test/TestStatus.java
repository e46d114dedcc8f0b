/*
 * Pairs an int status with a boolean open flag, both read-only here; toString omits the class name
 * and prints just braces around both fields.
 */
package com.app.yakimplibrary.beans.test;

import com.app.yakimplibrary.beans.DataBeanBase;

public class TestStatus extends DataBeanBase {

    private int status;
    private boolean boolOpen;

    public boolean isBoolOpen() {
        return boolOpen;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "{" +
                "status=" + status +
                ", boolOpen=" + boolOpen +
                '}';
    }
}
