/*
 * Holds a batch of RRI values as an int array together with a time in seconds.
 */
package com.app.yakimplibrary.beans.control;

import com.app.yakimplibrary.beans.DataBeanBase;

import java.util.Arrays;

public class ConRRIResponse extends DataBeanBase{

    private int timeSecond;
    private int[] list;

    public int getTimeSecond() {
        return timeSecond;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public int[] getList() {
        return list;
    }

    /**
     * Prints the array length before its contents, then timeSecond.
     */
    @Override
    public String toString() {
        return "ConRRIResponse{" +
                "size: "+ list.length  +
                " list=" + Arrays.toString(list) +
                ", timeSecond=" + timeSecond +
                '}';
    }
}
