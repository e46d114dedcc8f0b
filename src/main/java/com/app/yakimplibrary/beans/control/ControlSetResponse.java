/*
 * Answers a settings command with a result code, a status string and the function item it refers
 * to.
 */
package com.app.yakimplibrary.beans.control;

import com.app.yakimplibrary.beans.DataBeanBase;

public class ControlSetResponse extends DataBeanBase{
    private int code;
    private String status;
    private int functionType; //功能项

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Kept as a plain int; nothing here maps it to an enum constant.
     */
    public int getFunctionType() {
        return functionType;
    }

    /**
     * Status is quoted, so an unset status prints as 'null'.
     */
    @Override
    public String toString() {
        return "ControlSetResponse{" +
                "code=" + code +
                ", status='" + status + '\'' +
                ", functionType=" + functionType +
                '}';
    }
}
