/*
 * Reports an outgoing file transfer: a status code with its text, a double progress next to an int
 * percent, and elapsed time. Fields are only read here through getters, and toString adds the
 * commandType inherited from DataBeanBase.
 */
package com.app.yakimplibrary.beans.theme;

import com.app.yakimplibrary.beans.DataBeanBase;

public class FileSendProgressBean extends DataBeanBase {

    /**
     * 错误信息码
     */
    private int statusCode;

    /**
     * 错误信息文字
     */
    private String statusStr;

    /**
     * 数据传输进度值
     */
    private double progress;


    /**
     * 数据传输百分比
     */
    private int percent;

    /**
     * 耗时
     */
    private double timeConsuming;


    public String getStatusStr() {
        return statusStr;
    }


    public int getStatusCode() {
        return statusCode;
    }


    public double getProgress() {
        return progress;
    }

    /**
     * Stored apart from progress; this class does not compute either value from the other.
     */
    public int getPercent() {
        return percent;
    }


    public double getTimeConsuming() {
        return timeConsuming;
    }



    @Override
    public String toString() {
        return "FileSendProgressBean{" +
                "statusCode=" + statusCode +
                ", statusStr='" + statusStr + '\'' +
                ", progress=" + progress +
                ", percent=" + percent +
                ", timeConsuming=" + timeConsuming +
                ", commandType=" + commandType +
                '}';
    }
}
