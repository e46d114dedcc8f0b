/*
 * Wraps one batch of PPG samples as an int array.
 */
package com.app.yakimplibrary.beans.control;

import com.app.yakimplibrary.beans.DataBeanBase;

import java.util.Arrays;

public class ConPpgForSamsungBean extends DataBeanBase{
    /**
     * 值
     */
    private int[] valueList;

    /**
     * Returns the stored array reference, so edits the caller makes show through.
     */
    public int[] getValueList() {
        return valueList;
    }


    /**
     * A null array prints a size of 0, and Arrays.toString prints it as null.
     */
    @Override
    public String toString() {
        return "ConPpgForSamsungBean{" +
                "valueList size: " + (valueList == null ? 0 : valueList.length) +
                ", valueList=" + Arrays.toString(valueList) +
                ", commandType=" + commandType +
                '}';
    }
}
