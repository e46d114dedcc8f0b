/*
 * Read-only holder of step, distance and calorie targets, all kept as long rather than int so
 * values beyond the int range fit; their units are not fixed by this class.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public class SportsTargetBean extends DataBeanBase {
    private long step;
    private long distance;
    private long calorie;

    public long getStep() {
        return step;
    }

    public long getDistance() {
        return distance;
    }

    public long getCalorie() {
        return calorie;
    }

    @Override
    public String toString() {
        return "SportsTargetBean{" +
                "step=" + step +
                ", distance=" + distance +
                ", calorie=" + calorie +
                ", commandType=" + commandType +
                '}';
    }
}
