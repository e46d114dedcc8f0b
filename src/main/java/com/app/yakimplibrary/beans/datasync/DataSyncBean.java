/*
 * Holds a type code, an int array and a list of DataBeanBase results together. Because the list is
 * typed to the base class, it can mix any of the bean subclasses.
 */
package com.app.yakimplibrary.beans.datasync;

import com.app.yakimplibrary.beans.DataBeanBase;

import java.util.ArrayList;
import java.util.Arrays;

public class DataSyncBean extends DataBeanBase {
    private int type;

    private int[] list;

    /**
     * A caller has to check each element's runtime type before casting it to a concrete bean.
     */
    private ArrayList<DataBeanBase> beanArrayList;

    public ArrayList<DataBeanBase> getBeanArrayList() {
        return beanArrayList;
    }

    public int[] getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" for a missing array instead of throwing.
        return "DataSyncBean{" +
                "type=" + type +
                ", list=" + Arrays.toString(list) +
                ", beanArrayList=" + beanArrayList +
                '}';
    }
}
