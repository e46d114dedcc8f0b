/*
 * Holds the reply to the oximeter clear-data command as a code, a message and one int data value,
 * each returned unchanged.
 */
package com.app.yakimplibrary.beans.oximeter.system;

import com.app.yakimplibrary.beans.DataBeanBase;

public class ClearDataOxResp extends DataBeanBase {
    private int code;
    private String msg;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }

    @Override
    public String toString() {
        // Logs under the label CommonOxResp.
        return "CommonOxResp{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
