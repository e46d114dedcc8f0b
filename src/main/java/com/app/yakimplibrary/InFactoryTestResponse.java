/*
 * Factory-test callbacks for config and data results, alongside the inherited onSendResponse.
 */
package com.app.yakimplibrary;

import com.app.yakimplibrary.beans.DataBeanBase;

public interface InFactoryTestResponse extends InBaseResponse {
    void testConfigResponse(DataBeanBase dataBeanBase);

    void testDataResponse(DataBeanBase dataBeanBase);
}
