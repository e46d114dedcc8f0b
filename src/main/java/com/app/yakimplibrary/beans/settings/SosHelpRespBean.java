/*
 * Read-only wrapper for a single int status code, printed together with the inherited commandType.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public class SosHelpRespBean extends DataBeanBase {
    private int status;

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "SosHelpRespBean{" +
                "status=" + status +
                ", commandType=" + commandType +
                '}';
    }
}
