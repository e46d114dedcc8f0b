/*
 * Data-sync callbacks that mark the start and end of a request and deliver data results.
 */
package com.app.yakimplibrary;

import com.app.yakimplibrary.beans.DataBeanBase;

public interface InDataSyncResponse extends InBaseResponse{
    void requestStart();

    void requestEnd();

    void dataSyncResponse(DataBeanBase dataBeanBase);
}
