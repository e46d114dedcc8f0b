/*
 * Describes one period of RRI values with a period-time string, a day, a total count and a value
 * array. Its fields match CusHeartDataBean one for one, and RRIRespBean holds a list of these.
 */
package com.app.yakimplibrary.beans.datasync;

import com.app.yakimplibrary.beans.DataBeanBase;

import java.util.Arrays;

public class RRIDataBean extends DataBeanBase {
    private String periodTime;
    private int day;
    /**
     * totalCount is kept separately and is never computed from valueList in this class.
     */
    private int totalCount;
    private int[] valueList;

    public String getPeriodTime() {
        return periodTime;
    }

    public int getDay() {
        return day;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public int[] getValueList() {
        return valueList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public String toString() {
        return "RRIDataBean{" +
                "periodTime='" + periodTime + '\'' +
                ", day=" + day +
                ", totalCount=" + totalCount +
                ", valueList=" + Arrays.toString(valueList) +
                '}';
    }
}
