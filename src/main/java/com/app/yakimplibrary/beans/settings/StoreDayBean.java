/*
 * Read-only wrapper for a single day count, printed with the inherited commandType.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public final class StoreDayBean extends DataBeanBase {
    /**
     * Package-private rather than private, so other classes in this package can assign it
     * directly.
     */
    int storeDays;

    public int getStoreDays() {
        return storeDays;
    }

    @Override
    public String toString() {
        return "StoreDayBean{" +
                "storeDays=" + storeDays +
                ", commandType=" + commandType +
                '}';
    }
}
