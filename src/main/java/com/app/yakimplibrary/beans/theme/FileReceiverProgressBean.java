/*
 * Reports the state of an incoming file transfer: the received bytes, package and byte counts,
 * progress, a status text, a done flag and elapsed time. Every field is only read here, and each
 * getter returns the stored value as is. toString formats dataBytes through Arrays.toString, which
 * prints null when no array is held.
 */
package com.app.yakimplibrary.beans.theme;

import com.app.yakimplibrary.beans.DataBeanBase;

import java.util.Arrays;

public class FileReceiverProgressBean extends DataBeanBase {
    private byte[] dataBytes;

    /**
     * 数据总包数
     */
    private int totalPkgSize;

    /**
     * 已经接收数据
     */
    private int receiverPkgSize;

    /**
     * 收到的字节数量
     */
    private int totalBytesLength;

    /**
     * 进度
     */
    private int progress;

    /**
     * 状态 出错
     */
    private String status;

    /**
     * 数据接收结束
     */
    private boolean boolDone;

    /**
     * 耗时
     */
    private double timeConsuming;


    public int getTotalBytesLength() {
        return totalBytesLength;
    }

    public boolean isBoolDone() {
        return boolDone;
    }

    public double getTimeConsuming() {
        return timeConsuming;
    }

    /**
     * Returns the held array itself, not a copy, so a caller that changes its elements changes
     * this bean's data too.
     */
    public byte[] getDataBytes() {
        return dataBytes;
    }

    public int getTotalPkgSize() {
        return totalPkgSize;
    }

    public int getReceiverPkgSize() {
        return receiverPkgSize;
    }

    public int getProgress() {
        return progress;
    }


    /**
     * 状态说明
     */
    public String getStatus() {
        return status;
    }


    @Override
    public String toString() {
        // totalBytesLength is not printed here; commandType comes from DataBeanBase.
        return "FileReceiverProgressBean{" +
                "dataBytes=" + Arrays.toString(dataBytes) +
                ", totalPkgSize=" + totalPkgSize +
                ", receiverPkgSize=" + receiverPkgSize +
                ", progress=" + progress +
                ", status='" + status + '\'' +
                ", boolDone=" + boolDone +
                ", timeConsuming=" + timeConsuming +
                ", commandType=" + commandType +
                '}';
    }
}
