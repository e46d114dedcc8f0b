/*
 * Wraps a list of RRIDataBean entries; its toString labels the object "RRIResp" rather than using
 * the class name.
 */
package com.app.yakimplibrary.beans.datasync;

import com.app.yakimplibrary.beans.DataBeanBase;

import java.util.ArrayList;

public class RRIRespBean extends DataBeanBase {
    private ArrayList<RRIDataBean> data;

    public ArrayList<RRIDataBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "RRIResp{" +
                "data=" + data +
                '}';
    }
}
