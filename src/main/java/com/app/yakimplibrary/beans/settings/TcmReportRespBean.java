/*
 * Read-only description of a report record: a date string and a formatted date, month, day, hour
 * and minute bytes, a mark byte, an int start time, collection and data lengths stored as shorts,
 * an availability flag and a percent byte.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public class TcmReportRespBean extends DataBeanBase {
    private String date;
    private String formatDate;
    private byte month;
    private byte day;
    private byte hour;
    private byte min;
    private byte mark;
    private int startTime;
    private short collectTimeLength;
    private short dataLength;
    private boolean boolDataAvailable;
    private byte percent;

    /**
     * percent is a signed byte, so a raw value above 127 reads as negative unless masked with
     * 0xFF.
     */
    public byte getPercent() {
        return percent;
    }

    public byte getMark() {
        return mark;
    }

    public boolean isBoolDataAvailable() {
        return boolDataAvailable;
    }

    public String getDate() {
        return date;
    }

    public byte getMonth() {
        return month;
    }

    public byte getDay() {
        return day;
    }

    public byte getHour() {
        return hour;
    }

    public byte getMin() {
        return min;
    }

    public int getStartTime() {
        return startTime;
    }

    /**
     * Short.toUnsignedInt reads the stored 16 bits as 0 to 65535, so a stored 0xFFFF returns 65535
     * instead of -1.
     */
    public int getCollectTimeLength() {
        return Short.toUnsignedInt(collectTimeLength);
    }

    public int getDataLength() {
        return Short.toUnsignedInt(dataLength);
    }

    public String getFormatDate() {
        return formatDate;
    }

    @Override
    public String toString() {
        // collectTimeLength and dataLength are printed here as raw signed shorts, so a length of
        // 40000 appears as -25536 while the getters return 40000; the inherited deviceVersion is
        // printed as well.
        return "TcmReportRespBean{" +
                "date='" + date + '\'' +
                ", formatDate='" + formatDate + '\'' +
                ", month=" + month +
                ", day=" + day +
                ", hour=" + hour +
                ", min=" + min +
                ", mark=" + mark +
                ", startTime=" + startTime +
                ", collectTimeLength=" + collectTimeLength +
                ", dataLength=" + dataLength +
                ", boolDataAvailable=" + boolDataAvailable +
                ", percent=" + percent +
                ", commandType=" + commandType +
                ", deviceVersion='" + deviceVersion + '\'' +
                '}';
    }
}
