/*
 * Carries only the control type of a collect command, as a raw int with no enum mapping.
 */
package com.app.yakimplibrary.beans.control;

import com.app.yakimplibrary.beans.DataBeanBase;

public class ControlCollectBean extends DataBeanBase {

    private int controlType;

    public int getControlType() {
        return controlType;
    }

    /**
     * Prints controlType only, without the inherited commandType.
     */
    @Override
    public String toString() {
        return "ControlCollectBean{" +
                "controlType=" + controlType +
                '}';
    }
}
