/*
 * Holds three sampled temperatures and a tempPt value as doubles; nothing here computes tempPt
 * from the three samples.
 */
package com.app.yakimplibrary.beans.control;

import com.app.yakimplibrary.beans.DataBeanBase;

public class ConTemPtBean extends DataBeanBase{

    /**
     * 采集的温度
     */
    private double temp1;
    private double temp2;
    private double temp3;
    private double tempPt;

    public double getTemp1() {
        return temp1;
    }

    public double getTemp2() {
        return temp2;
    }

    public double getTemp3() {
        return temp3;
    }

    /**
     * Returned exactly as stored, with no rounding.
     */
    public double getTempPt() {
        return tempPt;
    }

    /**
     * Doubles print in Java's default form, for example 36.5 or 36.55, followed by commandType.
     */
    @Override
    public String toString() {
        return "ConTemPtBean{" +
                "temp1=" + temp1 +
                ", temp2=" + temp2 +
                ", temp3=" + temp3 +
                ", tempPt=" + tempPt +
                ", commandType=" + commandType +
                '}';
    }
}
