/*
 * Read-only pair of a function code and a configuration value, both plain ints; no getter
 * interprets them, and toString appends the inherited commandType.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public class MsgSwitchConfigBean extends DataBeanBase {
    private int functionCode;
    private int configValue;//配置值

    public int getConfigValue() {
        return configValue;
    }

    public int getFunctionCode() {
        return functionCode;
    }

    @Override
    public String toString() {
        return "MsgSwitchConfigBean{" +
                "functionCode=" + functionCode +
                ", configValue=" + configValue +
                ", commandType=" + commandType +
                '}';
    }
}
