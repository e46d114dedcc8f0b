package com.app.yakimplibrary.beans.control;

import com.app.yakimplibrary.beans.DataBeanBase;

import java.util.Arrays;

public class ConPpgForSamsungBean extends DataBeanBase{
    /**
     * 值
     */
    private int[] valueList;

    public int[] getValueList() {
        return valueList;
    }


    @Override
    public String toString() {
        // Reads valueList.length directly, so calling toString before the array is set throws
        // NullPointerException.
        return "ConPpgForSamsungBean{" +
                "valueList size: " + valueList.length +
                ", valueList=" + Arrays.toString(valueList) +
                ", commandType=" + commandType +
                '}';
    }
}
