/*
 * Holds one automatic waveform batch from the oximeter as a status code plus an int array of
 * values.
 */
package com.app.yakimplibrary.beans.oximeter;

import com.app.yakimplibrary.beans.DataBeanBase;

import java.util.Arrays;

public class AutoWaveDataResp extends DataBeanBase {
    private int statusCode;
    private int[] valueList;

    public int getStatusCode() {
        return statusCode;
    }

    public int[] getValueList() {
        return valueList;
    }

    @Override
    public String toString() {
        // A null array is printed as length=0 and valueList=null instead of throwing.
        return "AutoWaveDataResp{" +
                "statusCode=" + statusCode +
                ", length=" + (valueList == null ? 0 : valueList.length) +
                ", valueList=" + Arrays.toString(valueList) +
                '}';
    }
}
