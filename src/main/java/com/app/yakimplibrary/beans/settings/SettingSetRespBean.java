/*
 * Read-only result of a settings command: an int result code, a status text, the function type it
 * applies to and a device name, printed with the inherited commandType.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

/**
 * @ClassName SettingSetRespBean
 * @Description 设置命令回复后返回的信息，用于显示
 */
public final class SettingSetRespBean extends DataBeanBase {
    /**
     * code stays an int and no getter maps it to a boolean, so callers compare it against 0
     * themselves; toString prints a null status or deviceName as 'null'.
     */
    private int code;//code 0执行成功 1执行失败
    private String status;//状态描述
    private int funcType;//功能类型
    private String deviceName;//设备名称

    public String getDeviceName() {
        return deviceName;
    }

    public int getFuncType() {
        return funcType;
    }

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "SettingSetRespBean{" +
                "code=" + code +
                ", status='" + status + '\'' +
                ", funcType=" + funcType +
                ", deviceName='" + deviceName + '\'' +
                ", commandType=" + commandType +
                '}';
    }
}
