/*
 * Abstract base that adds a record number and an index to DataBeanBase; the fields are protected
 * so subclasses can set them.
 */
package com.app.yakimplibrary.beans.datasync;

import com.app.yakimplibrary.beans.DataBeanBase;

public abstract class SamsungBase extends DataBeanBase {
    protected int recordNum;
    protected int index;

    public int getRecordNum() {
        return recordNum;
    }

    public int getIndex() {
        return index;
    }
}
