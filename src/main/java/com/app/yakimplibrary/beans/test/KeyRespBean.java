/*
 * Carries a single int keyType over DataBeanBase; toString shows only keyType and leaves out
 * inherited fields.
 */
package com.app.yakimplibrary.beans.test;

import com.app.yakimplibrary.beans.DataBeanBase;

public class KeyRespBean extends DataBeanBase {

    private int keyType;

    public int getKeyType()
    {
        return keyType;
    }


    @Override
    public String toString() {
        return "KeyRespBean{" +
                "keyType=" + keyType +
                '}';
    }
}
