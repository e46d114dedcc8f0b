/*
 * Carries a blood pressure result: an int code, a status string, and systolic and diastolic values
 * as ints, all read through plain getters.
 */
package com.app.yakimplibrary.beans.control;

import com.app.yakimplibrary.beans.DataBeanBase;

public class ConBloPressureCoBean extends DataBeanBase {
    private int code;
    private String status;
    private int systolic; //收缩压
    private int diastolic;//舒张压

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public int getSystolic() {
        return systolic;
    }

    public int getDiastolic() {
        return diastolic;
    }

    /**
     * Status is quoted, so an unset status prints as 'null'; the inherited commandType is not
     * printed.
     */
    @Override
    public String toString() {
        return "ConBloPressureCoBean{" +
                "code=" + code +
                ", status='" + status + '\'' +
                ", systolic=" + systolic +
                ", diastolic=" + diastolic +
                '}';
    }
}
