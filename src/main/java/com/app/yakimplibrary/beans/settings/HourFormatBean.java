/*
 * Holds the hour-format setting reply as a function code and an hour type, each returned
 * unchanged. toString also prints the inherited commandType.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public class HourFormatBean extends DataBeanBase {
    private int functionCode;
    private int hourType;

    public int getFunctionCode() {
        return functionCode;
    }

    public int getHourType() {
        return hourType;
    }

    @Override
    public String toString() {
        return "HourFormatBean{" +
                "functionCode=" + functionCode +
                ", hourType=" + hourType +
                ", commandType=" + commandType +
                '}';
    }
}
