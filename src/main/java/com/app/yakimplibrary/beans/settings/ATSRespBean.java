/*
 * Holds an alarm threshold reply: an int type, upper and lower limits as doubles, and an int open
 * flag. toString also prints the inherited commandType.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public class ATSRespBean extends DataBeanBase {
    private int type;
    private double upperLimitValue;
    private double lowerLimitValue;
    private int open;

    /**
     * Widens the int type to double on return, so a stored 3 comes back as 3.0.
     */
    public double getType() {
        return type;
    }

    public double getUpperLimitValue() {
        return upperLimitValue;
    }

    public double getLowerLimitValue() {
        return lowerLimitValue;
    }

    public int getOpen() {
        return open;
    }

    @Override
    public String toString() {
        return "ATSRespBean{" +
                "type=" + type +
                ", upperLimitValue=" + upperLimitValue +
                ", lowerLimitValue=" + lowerLimitValue +
                ", open=" + open +
                ", commandType=" + commandType +
                '}';
    }
}
