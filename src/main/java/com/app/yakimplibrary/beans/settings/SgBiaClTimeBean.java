/*
 * Read-only wrapper for a single int time value; toString labels it "value" rather than by its
 * field name.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public class SgBiaClTimeBean extends DataBeanBase {
    private int timeValue;

    public int getTimeValue() {
        return timeValue;
    }

    @Override
    public String toString() {
        return "SgBiaClTimeBean{" +
                "value=" + timeValue +
                ", commandType=" + commandType +
                '}';
    }
}
