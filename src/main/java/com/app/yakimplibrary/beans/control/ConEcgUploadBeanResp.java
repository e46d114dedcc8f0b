/*
 * Holds an ECG upload reply: the control item, the response code, the ECG and PPG sample arrays as
 * doubles, and a time for each series.
 */
package com.app.yakimplibrary.beans.control;

import com.app.yakimplibrary.beans.DataBeanBase;

import java.util.Arrays;

public class ConEcgUploadBeanResp extends DataBeanBase {

    /**
     * 控制项
     */
    private int type;
    /**
     * 响应码
     */
    private int response;

    /**
     * ECG 数值数组
     */
    private double[] valueList;
    /**
     * ECG 时间
     */
    private double ecgTime;

    /**
     * PPG 数值数组
     */
    private double[] ppgList;

    /**
     * PPG 时间
     */
    private double ppgTime;


    public int getType() {
        return type;
    }

    public int getResponse() {
        return response;
    }

    /**
     * Both list getters return the stored arrays themselves rather than copies; either one is null
     * if it was never set.
     */
    public double[] getValueList() {
        return valueList;
    }

    public double[] getPpgList() {
        return ppgList;
    }

    /**
     * Arrays.toString prints every sample, so long series make long log lines; null arrays print
     * as null.
     */
    @Override
    public String toString() {
        return "ConEcgUploadBeanResp{" +
                "type=" + type +
                ", response=" + response +
                ", valueList=" + Arrays.toString(valueList) +
                ", ecgTime=" + ecgTime +
                ", ppgList=" + Arrays.toString(ppgList) +
                ", ppgTime=" + ppgTime +
                '}';
    }


}
