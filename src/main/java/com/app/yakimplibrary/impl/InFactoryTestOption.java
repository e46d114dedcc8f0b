package com.app.yakimplibrary.impl;

import com.app.yakimplibrary.beans.DataBeanBase;
import com.app.yakimplibrary.beans.test.EnFactoryTestOption;

/**
 * Request and response entry points for the FACTORY_TEST function.
 */
interface InFactoryTestOption {

    void factoryTestRequest(EnFactoryTestOption option, EnRequestMode mode, int... data);

    void factoryTestResponse(DataBeanBase dataBeanBase);

}
