/*
 * Holds a list of SamsungDataBean entries. It extends DataBeanBase directly rather than
 * SamsungBase, so it has no record number or index of its own.
 */
package com.app.yakimplibrary.beans.datasync;

import com.app.yakimplibrary.beans.DataBeanBase;

import java.util.ArrayList;

public class SamsungDataListBean extends DataBeanBase {
    private ArrayList<SamsungDataBean> dataBeanArrayList;

    public ArrayList<SamsungDataBean> getDataBeanArrayList() {
        return dataBeanArrayList;
    }

    @Override
    public String toString() {
        // commandType is inherited from DataBeanBase, because this class does not declare it.
        return "SamsungDataListBean{" +
                "dataBeanArrayList=" + dataBeanArrayList +
                ", commandType=" + commandType +
                '}';
    }
}
