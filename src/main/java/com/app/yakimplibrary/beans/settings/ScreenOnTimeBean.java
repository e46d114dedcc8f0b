/*
 * Read-only holder pairing a function code with a screen-on duration as plain ints; the unit of
 * onTimeLength is not fixed by this class, and toString adds the inherited commandType.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public class ScreenOnTimeBean extends DataBeanBase {
    private int functionCode;
    private int onTimeLength;//亮屏时长

    public int getFunctionCode() {
        return functionCode;
    }

    public int getOnTimeLength() {
        return onTimeLength;
    }

    @Override
    public String toString() {
        return "ScreenOnTimeBean{" +
                "functionCode=" + functionCode +
                ", onTimeLength=" + onTimeLength +
                ", commandType=" + commandType +
                '}';
    }
}
