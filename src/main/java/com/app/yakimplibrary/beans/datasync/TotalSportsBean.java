/*
 * Reports total steps, calories and distance together with a status code. All four are ints
 * exposed by getters only, and this class fixes no unit for calories or distance.
 */
package com.app.yakimplibrary.beans.datasync;

import com.app.yakimplibrary.beans.DataBeanBase;

public class TotalSportsBean extends DataBeanBase {
    private int statusCode;
    private int totalStep;
    private int totalKal;
    private int totalDistance;

    public int getStatusCode() {
        return statusCode;
    }

    public int getTotalStep() {
        return totalStep;
    }

    public int getTotalKal() {
        return totalKal;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    /**
     * Prints the status code first and then the three totals in declaration order.
     */
    @Override
    public String toString() {
        return "TotalSportsBean{" +
                "statusCode=" + statusCode +
                ", totalStep=" + totalStep +
                ", totalKal=" + totalKal +
                ", totalDistance=" + totalDistance +
                '}';
    }
}
