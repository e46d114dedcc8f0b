/*
 * Reports a theme file transfer through a status code, a double progress, an int percent, a file
 * type and an error text, all read-only here. Its toString has no commandType, though the class
 * extends DataBeanBase.
 */
package com.app.yakimplibrary.beans.theme;

import com.app.yakimplibrary.beans.DataBeanBase;

public class ThemeProgressBean extends DataBeanBase {

    /**
     * 0表示成功
     */
    private int statusCode;

    /**
     * 传输进度值
     */
    private double progress;

    /**
     * 传输百分比
     */
    private int percent;

    /**
     * 传输的文件类型
     * 0：自定义表盘包  1：表盘文件包  2：字库文件包  3: 其他文件
     */
    private int fileType;

    /**
     * 错误信息
     */
    private String statusStr;

    public int getStatusCode() {
        return statusCode;
    }

    public double getProgress() {
        return progress;
    }

    /**
     * Returned as stored; the class does not check it against the four listed file types.
     */
    public int getFileType() {
        return fileType;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public int getPercent() {
        return percent;
    }

    @Override
    public String toString() {
        return "ThemeProgressBean{" +
                "statusCode=" + statusCode +
                ", progress=" + progress +
                ", percent=" + percent +
                ", fileType=" + fileType +
                ", statusStr='" + statusStr + '\'' +
                '}';
    }
}
