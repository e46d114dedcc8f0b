/*
 * Holds the raise-to-wake screen setting: an on state kept both as boolean boolOpen and int
 * openSwitch, plus a function code and a sensitivity. This class does not derive boolOpen from
 * openSwitch, so the two agree only if the code filling them keeps them so.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public final class HandUpScreenOnBean extends DataBeanBase {
    private boolean boolOpen;
    private int functionCode;
    private int openSwitch;
    private int sensitivity;

    public boolean isBoolOpen() {
        return boolOpen;
    }

    public int getOpenSwitch() {
        return openSwitch;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public int getFunctionCode() {
        return functionCode;
    }

    @Override
    public String toString() {
        return "HandUpScreenOnBean{" +
                "boolOpen=" + boolOpen +
                ", functionCode=" + functionCode +
                ", openSwitch=" + openSwitch +
                ", sensitivity=" + sensitivity +
                ", commandType=" + commandType +
                '}';
    }
}
