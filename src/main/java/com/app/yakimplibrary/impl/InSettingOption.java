package com.app.yakimplibrary.impl;

import com.app.yakimplibrary.beans.DataBeanBase;
import com.app.yakimplibrary.beans.settings.EnSettingOption;

/**
 * Request and response entry points for the SETTING function.
 */
interface InSettingOption {

    void settingRequest(EnSettingOption option, EnRequestMode mode, int... data);

    void settingRequest(EnSettingOption option, EnRequestMode mode, byte[] data);

    void settingResponse(DataBeanBase dataBeanBase);

}
