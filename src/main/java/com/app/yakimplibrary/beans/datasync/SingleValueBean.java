/*
 * Wraps a single float in a read-only bean; as a float it keeps fractional parts, unlike the int
 * fields of the other beans.
 */
package com.app.yakimplibrary.beans.datasync;

import com.app.yakimplibrary.beans.DataBeanBase;

public class SingleValueBean extends DataBeanBase {
    private float value;

    public float getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "SingleValueBean{" +
                "value=" + value +
                '}';
    }
}
