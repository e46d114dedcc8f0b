/*
 * Groups three int values, labelled small, average and max, into one read-only bean. The class has
 * no setters, so each value stays at its default of zero unless it is assigned from outside.
 */
package com.app.yakimplibrary.beans.datasync;

import com.app.yakimplibrary.beans.DataBeanBase;

public class BodyMoveBean extends DataBeanBase {
    private int smallValue;
    private int averageValue;
    private int maxValue;

    public int getSmallValue() {
        return smallValue;
    }

    public int getAverageValue() {
        return averageValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    /**
     * Prints the three values with their field names in declaration order.
     */
    @Override
    public String toString() {
        return "BodyMoveBean{" +
                "smallValue=" + smallValue +
                ", averageValue=" + averageValue +
                ", maxValue=" + maxValue +
                '}';
    }
}
