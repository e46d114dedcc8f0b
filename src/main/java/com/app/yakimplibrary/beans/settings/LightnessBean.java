/*
 * Holds the screen brightness reply as a function code and a lightness value, each returned
 * unchanged by its getter. toString adds the inherited commandType.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public class LightnessBean extends DataBeanBase {
    private int functionCode;
    private int lightnessValue;

    public int getFunctionCode() {
        return functionCode;
    }

    public int getLightnessValue() {
        return lightnessValue;
    }

    @Override
    public String toString() {
        return "LightnessBean{" +
                "functionCode=" + functionCode +
                ", lightnessValue=" + lightnessValue +
                ", commandType=" + commandType +
                '}';
    }
}
