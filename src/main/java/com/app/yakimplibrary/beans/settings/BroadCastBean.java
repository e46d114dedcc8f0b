/*
 * Holds the Bluetooth broadcast configuration reply as a single gap value, returned unchanged.
 * toString adds the inherited commandType.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public final class BroadCastBean extends DataBeanBase {
    private int gapValue;

    public int getGapValue() {
        return gapValue;
    }

    @Override
    public String toString() {
        return "BroadCastBean{" +
                "gapValue=" + gapValue +
                ", commandType=" + commandType +
                '}';
    }
}
