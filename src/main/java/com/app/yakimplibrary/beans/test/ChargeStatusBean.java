/*
 * Carries one int status on top of DataBeanBase; getStatus returns it and toString prints only
 * that field.
 */
package com.app.yakimplibrary.beans.test;

import com.app.yakimplibrary.beans.DataBeanBase;

public class ChargeStatusBean extends DataBeanBase {

    private int status;

    public int getStatus()
    {
        return status;
    }

    @Override
    public String toString() {
        return "ChargeStatusBean{" +
                "status=" + status +
                '}';
    }
}
