/*
 * Read-only pair of a type code and a time value, both ints, with a toString for logging that also
 * prints the inherited commandType.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public class SgAutoCollectCoBean extends DataBeanBase {
    private int type;
    private int time;

    public int getType() {
        return type;
    }

    public int getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "SamsungAutoCollectConfigBean{" +
                "type=" + type +
                ", time=" + time +
                ", commandType=" + commandType +
                '}';
    }
}
