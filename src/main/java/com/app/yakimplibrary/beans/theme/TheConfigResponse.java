/*
 * Holds a status code and its matching text, both read-only here, and adds no other state beyond
 * DataBeanBase. toString also prints the inherited commandType.
 */
package com.app.yakimplibrary.beans.theme;

import com.app.yakimplibrary.beans.DataBeanBase;

public class TheConfigResponse extends DataBeanBase {

    /**
     * 错误信息码
     */
    private int statusCode;

    /**
     * 错误信息文字
     */
    private String statusStr;

    public String getStatusStr() {
        return statusStr;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return "TheConfigResponse{" +
                "statusCode=" + statusCode +
                ", statusStr='" + statusStr + '\'' +
                ", commandType=" + commandType +
                '}';
    }
}
