/*
 * Read-only report of one switch: a byte type code, its function text and an int on/off state,
 * printed with the inherited commandType.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public class SgSwitchRespBean extends DataBeanBase {
    private byte type;
    private String functionStr;
    private int onOffState;//0：关闭；1：打开

    public int getOnOffState() {
        return onOffState;
    }

    /**
     * type is a signed byte, so a code above 127 comes back negative, for example 0x80 reads as
     * -128; mask it with 0xFF for the unsigned value.
     */
    public byte getType() {
        return type;
    }

    public String getFunctionStr() {
        return functionStr;
    }

    @Override
    public String toString() {
        return "SgSwitchRespBean{" +
                "type=" + type +
                ", functionStr='" + functionStr + '\'' +
                ", onOffState=" + onOffState +
                ", commandType=" + commandType +
                '}';
    }
}
