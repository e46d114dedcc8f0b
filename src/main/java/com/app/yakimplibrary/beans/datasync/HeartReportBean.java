/*
 * Holds one day's heart-rate summary in twelve short fields: the day, the latest reading, the
 * 24-hour maximum and minimum, the resting and moderate rates, the fat-burn range, the sleep range
 * and the threshold range. All fields are private and have getters only. toString also prints
 * commandType, which this class does not declare, so it is inherited from DataBeanBase.
 */
package com.app.yakimplibrary.beans.datasync;

import com.app.yakimplibrary.beans.DataBeanBase;

public class HeartReportBean extends DataBeanBase {
    /**
     * Every field is a short, so each value must fit between -32768 and 32767.
     */
    private short day;// 年月日
    private short latestHr;// 最近一次测量值
    private short maxHr;//24小时内最大值
    private short minHr;//24小时内最小值
    private short silentHr;// 安静时心率
    private short walkingHr;// 中度心率
    /**
     * The two sport values form a range, and nothing here requires max to be at least min; the
     * same holds for the sleep pair and the threshold pair.
     */
    private short sportMaxHr;//运动燃脂阈值心率（最大）
    private short sportMinHr;//运动燃脂阈值心率（最小）
    private short sleepMaxHr;//睡眠时的最大心率
    private short sleepMinHr;//睡眠时的最小心率
    private short maxThresholdHr;//最大阈值心率
    private short minThresholdHr;//最小阈值心率


    public short getDay() {
        return day;
    }

    public short getLatestHr() {
        return latestHr;
    }

    public short getMaxHr() {
        return maxHr;
    }

    public short getMinHr() {
        return minHr;
    }

    public short getSilentHr() {
        return silentHr;
    }

    public short getWalkingHr() {
        return walkingHr;
    }

    public short getSportMaxHr() {
        return sportMaxHr;
    }

    public short getSportMinHr() {
        return sportMinHr;
    }

    public short getSleepMaxHr() {
        return sleepMaxHr;
    }

    public short getSleepMinHr() {
        return sleepMinHr;
    }

    public short getMaxThresholdHr() {
        return maxThresholdHr;
    }

    public short getMinThresholdHr() {
        return minThresholdHr;
    }

    @Override
    public String toString() {
        return "HeartReportBean{" +
                "day=" + day +
                ", latestHr=" + latestHr +
                ", maxHr=" + maxHr +
                ", minHr=" + minHr +
                ", silentHr=" + silentHr +
                ", walkingHr=" + walkingHr +
                ", sportMaxHr=" + sportMaxHr +
                ", sportMinHr=" + sportMinHr +
                ", sleepMaxHr=" + sleepMaxHr +
                ", sleepMinHr=" + sleepMinHr +
                ", maxThresholdHr=" + maxThresholdHr +
                ", minThresholdHr=" + minThresholdHr +
                ", commandType=" + commandType +
                '}';
    }
}
