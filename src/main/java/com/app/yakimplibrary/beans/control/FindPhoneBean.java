/*
 * Holds a finding flag and an open code in a read-only bean; the class itself never assigns them
 * and only reads them through getters and toString.
 */
package com.app.yakimplibrary.beans.control;

import com.app.yakimplibrary.beans.DataBeanBase;

public class FindPhoneBean extends DataBeanBase {
    private boolean boolFinding;
    private int openCode;

    public boolean isBoolFinding() {
        return boolFinding;
    }

    public int getOpenCode() {
        return openCode;
    }

    @Override
    public String toString() {
        return "FindPhoneBean{" +
                "boolFinding=" + boolFinding +
                ", openCode=" + openCode +
                '}';
    }
}
