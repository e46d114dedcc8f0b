/*
 * Read-only holder for one int value plus an int array, which toString prints element by element
 * through Arrays.toString, or as "null" when no array is held.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

import java.util.Arrays;

public class SgMetaDataBean extends DataBeanBase {
    private int value;
    private int[] metaDataArray;

    public int getValue() {
        return value;
    }

    /**
     * Returns the held array itself, not a copy, so any change a caller makes to it shows up in
     * this bean.
     */
    public int[] getMetaDataArray() {
        return metaDataArray;
    }

    @Override
    public String toString() {
        return "SgMetaDataBean{" +
                "value=" + value +
                ", metaDataArray=" + Arrays.toString(metaDataArray) +
                ", commandType=" + commandType +
                '}';
    }
}
