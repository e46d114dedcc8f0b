/*
 * Holds the device's supported-feature word as an int, alongside a separately stored bitString.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public class AvailableFunctionsBean extends DataBeanBase {
    private int intValue;
    private String bitString;

    /**
     * Reads the 32 bits as unsigned, so a stored -1 comes back as 4294967295 and the result is
     * never negative.
     */
    public long getIntValue() {
        return Integer.toUnsignedLong(intValue);
    }

    public String getBitString() {
        return bitString;
    }

    @Override
    public String toString() {
        // Prints the unsigned value and labels bitString as binString.
        return "AvailableFunctionsBean{" +
                "intValue=" + getIntValue() +
                ", binString='" + bitString + '\'' +
                ", commandType=" + commandType +
                ", deviceVersion='" + deviceVersion + '\'' +
                '}';
    }
}
