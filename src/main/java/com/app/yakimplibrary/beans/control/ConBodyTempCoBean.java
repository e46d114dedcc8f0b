/*
 * Carries a body temperature result: an int code, a status string and the temperature as a String,
 * returned as given without numeric parsing.
 */
package com.app.yakimplibrary.beans.control;

import com.app.yakimplibrary.beans.DataBeanBase;

public class ConBodyTempCoBean extends DataBeanBase {
    private int code;
    private String status;
    private String tempValue;//体温值

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getTempValue() {
        return tempValue;
    }

    /**
     * Both strings are quoted, so an unset one prints as 'null'.
     */
    @Override
    public String toString() {
        return "ConBodyTempCoBean{" +
                "code=" + code +
                ", status='" + status + '\'' +
                ", tempValue='" + tempValue + '\'' +
                '}';
    }
}
