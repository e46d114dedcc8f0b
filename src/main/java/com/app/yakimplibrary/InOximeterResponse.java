package com.app.yakimplibrary;

import com.app.yakimplibrary.beans.DataBeanBase;

public interface InOximeterResponse extends InBaseResponse {
    /**
     * ox read 辅助返回
     */
    void oxReadResponse(DataBeanBase dataBeanBase);
    /**
     * ox data 辅助返回
     */
    void oxDataResponse(DataBeanBase dataBeanBase);
}
