/*
 * Holds three ECG results as ints, the QT interval, resting heart rate and HRV, each returned
 * unchanged by its getter with no unit scaling.
 */
package com.app.yakimplibrary.beans.control;

import com.app.yakimplibrary.beans.DataBeanBase;

public class ConEcgControlRespSamsungBean extends DataBeanBase{

    /**
     * QT周期
     */
    private int qt;

    /**
     * heart静心率
     */
    private int heart;

    /**
     * HRV值
     */
    private int hrv;

    public int getQt() {
        return qt;
    }

    public int getHeart() {
        return heart;
    }

    public int getHrv() {
        return hrv;
    }

    /**
     * Prints the three values, then the inherited commandType.
     */
    @Override
    public String toString() {
        return "ConEcgControlRespSamsungBean{" +
                "qt=" + qt +
                ", heart=" + heart +
                ", hrv=" + hrv +
                ", commandType=" + commandType +
                '}';
    }
}
