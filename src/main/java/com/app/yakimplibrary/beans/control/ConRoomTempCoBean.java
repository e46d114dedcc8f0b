/*
 * Carries a room temperature result: an int code, a status string and the temperature as a String,
 * passed through without parsing.
 */
package com.app.yakimplibrary.beans.control;

import com.app.yakimplibrary.beans.DataBeanBase;

public class ConRoomTempCoBean extends DataBeanBase {
    private int code;
    private String status;
    private String tempValue;//室温值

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
     * Both strings are quoted, so an unset one prints as 'null'; commandType is not printed.
     */
    @Override
    public String toString() {
        return "ConRoomTempCoBean{" +
                "code=" + code +
                ", status='" + status + '\'' +
                ", tempValue='" + tempValue + '\'' +
                '}';
    }
}
