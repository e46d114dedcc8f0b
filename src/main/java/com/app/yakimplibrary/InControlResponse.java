/*
 * Control-module callbacks that add data and config results to the generic onSendResponse.
 */
package com.app.yakimplibrary;

import com.app.yakimplibrary.beans.DataBeanBase;

/**
 * 控制
 */
public interface InControlResponse extends InBaseResponse{

    void controlDataResponse(DataBeanBase dataBeanBase);

    void controlConfigResponse(DataBeanBase dataBeanBase);
}
