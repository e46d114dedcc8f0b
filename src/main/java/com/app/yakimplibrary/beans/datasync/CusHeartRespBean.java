/*
 * Wraps a list of CusHeartDataBean entries as one response, and toString prints each entry through
 * that entry's own toString.
 */
package com.app.yakimplibrary.beans.datasync;

import com.app.yakimplibrary.beans.DataBeanBase;

import java.util.ArrayList;

public class CusHeartRespBean extends DataBeanBase {
    private ArrayList<CusHeartDataBean> data;

    /**
     * Returns the live list, or null if it was never assigned.
     */
    public ArrayList<CusHeartDataBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CusHeartRespBean{" +
                "data=" + data +
                '}';
    }
}
