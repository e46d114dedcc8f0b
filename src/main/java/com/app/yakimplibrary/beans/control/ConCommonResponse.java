/*
 * Generic reply to a control command: which control item it answers, the response code, and
 * whether that control's switch is on.
 */
package com.app.yakimplibrary.beans.control;

import com.app.yakimplibrary.beans.DataBeanBase;

public class ConCommonResponse extends DataBeanBase {

    /**
     * 控制项
     */
    private int type;

    /**
     * 响应码
     */
    private int response;

    /**
     * 控制开关的状态
     */
    private boolean boolOpen;

    public int getType() {
        return type;
    }

    public int getResponse() {
        return response;
    }

    /**
     * boolOpen defaults to false, so a reply that was never filled reads as switched off.
     */
    public boolean isBoolOpen() {
        return boolOpen;
    }


    @Override
    public String toString() {
        return "ConCommonResponse{" +
                "type=" + type +
                ", response=" + response +
                ", boolOpen=" + boolOpen +
                '}';
    }
}
