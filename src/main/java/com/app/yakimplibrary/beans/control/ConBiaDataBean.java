/*
 * Holds a response time and two readings, r0 and r1, as ints; nothing in this class assigns them,
 * so they read 0 unless filled elsewhere.
 */
package com.app.yakimplibrary.beans.control;

import com.app.yakimplibrary.beans.DataBeanBase;

public class ConBiaDataBean extends DataBeanBase{

    private int responseTime;

    private int r0;

    private int r1;

    public int getR0() {
        return r0;
    }

    public int getR1() {
        return r1;
    }

    /**
     * Prints the three fields followed by the inherited commandType.
     */
    @Override
    public String toString() {
        return "ConBiaDataBean{" +
                "responseTime=" + responseTime +
                ", r0=" + r0 +
                ", r1=" + r1 +
                ", commandType=" + commandType +
                '}';
    }
}
