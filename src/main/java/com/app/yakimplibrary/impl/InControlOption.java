package com.app.yakimplibrary.impl;

import com.app.yakimplibrary.beans.DataBeanBase;
import com.app.yakimplibrary.beans.control.EnControlOption;

/**
 * Request and response entry points for the CONTROL function.
 */
interface InControlOption {

    /**
     * controlRequest
     *
     * @param configKey  EnControlOption
     * @param enRequestMode EnRequestMode
     * @param data       config data
     */
    void controlRequest(EnControlOption configKey, EnRequestMode enRequestMode, int... data);

    /**
     * controlResponse
     * @param dataBeanBase response data
     */
    void controlResponse(DataBeanBase dataBeanBase);

}
