/*
 * Pairs one temperature reading, held as a double, with the index of the measurement it belongs
 * to.
 */
package com.app.yakimplibrary.beans.control;

import com.app.yakimplibrary.beans.DataBeanBase;

public class ConTempDataSamsungBean extends DataBeanBase{

    /**
     * 温度
     */
    private double temperature;

    /**
     * 检测序号
     */
    private int index;

    public double getTemperature() {
        return temperature;
    }

    /**
     * An unset index reads 0, so a 0 alone cannot tell a real first index from an unfilled bean.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Prints both values and the inherited commandType.
     */
    @Override
    public String toString() {
        return "ConTempDataSamsungBean{" +
                "temperature=" + temperature +
                ", index=" + index +
                ", commandType=" + commandType +
                '}';
    }
}
