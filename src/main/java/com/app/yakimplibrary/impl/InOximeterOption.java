package com.app.yakimplibrary.impl;

import com.app.yakimplibrary.beans.DataBeanBase;

/**
 * Request and response entry points for the oximeter. module is one of EnSystemOptions,
 * EnOxSettingOptions or EnOxDataOptions.
 */
interface InOximeterOption {

    void oxRequest(Object module, EnRequestMode mode, int data);

    void oxResponse(DataBeanBase dataBeanBase);

}
