/*
 * Carries a combined value string and an int array of readings, which are reached through getters
 * and printed together by toString.
 */
package com.app.yakimplibrary.beans.control;

import com.app.yakimplibrary.beans.DataBeanBase;

import java.util.Arrays;

public class G_sensorDataBean extends DataBeanBase {
    private String combineValue;
    /**
     * This field is package-private, unlike combineValue, so other classes in this package can
     * reach the array directly.
     */
    int[] xyzValueArray;

    public String getCombineValue() {
        return combineValue;
    }

    /**
     * Returns the stored array itself, so changes made by the caller show up in this bean.
     */
    public int[] getXyzValueArray() {
        return xyzValueArray;
    }

    @Override
    public String toString() {
        return "G_sensorDataBean{" +
                "combineValue='" + combineValue + '\'' +
                "xyzValueArray='" + Arrays.toString(xyzValueArray) + '\'' +
                '}';
    }
}
