/*
 * Settings callbacks for data and config results, in addition to the generic onSendResponse.
 */
package com.app.yakimplibrary;

import com.app.yakimplibrary.beans.DataBeanBase;

public interface InSettingsResponse extends InBaseResponse{

    void settingDataResponse(DataBeanBase dataBeanBase);

    void settingConfigResponse(DataBeanBase dataBeanBase);
}
