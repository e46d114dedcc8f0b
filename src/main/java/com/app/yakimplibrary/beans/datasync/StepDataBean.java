/*
 * Wraps a single int step value in a read-only bean, which toString prints.
 */
package com.app.yakimplibrary.beans.datasync;

import com.app.yakimplibrary.beans.DataBeanBase;

public class StepDataBean extends DataBeanBase {
    private int stepValue;

    public int getStepValue() {
        return stepValue;
    }

    @Override
    public String toString() {
        return "StepDataBean{" +
                "stepValue=" + stepValue +
                '}';
    }
}
