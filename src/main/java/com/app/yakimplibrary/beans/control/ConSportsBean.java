/*
 * Holds one sports snapshot, made up of status, sport type, date string, duration, steps,
 * distance, calories, heart rate and blood oxygen, all read-only through getters.
 */
package com.app.yakimplibrary.beans.control;

import com.app.yakimplibrary.beans.DataBeanBase;

/**
 * Declared final, so it cannot be subclassed to add fields.
 */
public final class ConSportsBean extends DataBeanBase {

    /**
     * 状态
     */
    private int status;

    /**
     * 运动类型
     */
    private int type;

    /**
     * 数据日期
     */
    private String date;

    /**
     * 运动时间
     */
    private int sportTime;

    /**
     * 步数
     */
    private int step;

    /**
     * 距离
     */
    private int distance;

    /**
     * 卡路里
     */
    private int cal;

    /**
     * 心率
     */
    private int heartRate;

    /**
     * 血氧
     */
    private int bloodOxygen;

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    /**
     * The date stays a String; no parsing or format check happens here, so callers must parse it
     * themselves.
     */
    public String getDate() {
        return date;
    }

    /**
     * sportTime, step, distance and cal come back as raw ints with no unit conversion, unlike the
     * beans that divide by 10.
     */
    public int getSportTime() {
        return sportTime;
    }

    public int getStep() {
        return step;
    }

    public int getDistance() {
        return distance;
    }

    public int getCal() {
        return cal;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getBloodOxygen() {
        return bloodOxygen;
    }

    /**
     * Prints only this class's nine values and leaves out inherited fields such as commandType.
     */
    @Override
    public String toString() {
        return "ConSportsBean{" +
                "status=" + status +
                ", type=" + type +
                ", date='" + date + '\'' +
                ", sportTime=" + sportTime +
                ", step=" + step +
                ", distance=" + distance +
                ", cal=" + cal +
                ", heartRate=" + heartRate +
                ", bloodOxygen=" + bloodOxygen +
                '}';
    }
}
