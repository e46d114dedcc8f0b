/*
 * Carries one automatic upload result from the oximeter: a status code, a message, and bloodOx,
 * heart, hrv and bopi readings as ints. No setter or constructor here assigns them, so they stay
 * at Java defaults unless code outside this class fills them.
 */
package com.app.yakimplibrary.beans.oximeter;

import com.app.yakimplibrary.beans.DataBeanBase;

public class AutoUploadResp extends DataBeanBase {
    private int statusCode;
    private String msg;
    private int bloodOx;
    private int heart;
    private int hrv;
    private int bopi;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMsg() {
        return msg;
    }

    public int getBloodOx() {
        return bloodOx;
    }

    public int getHeart() {
        return heart;
    }

    public int getHrv() {
        return hrv;
    }

    public int getBopi() {
        return bopi;
    }

    @Override
    public String toString() {
        // Prints statusCode under the label code, so log lines read code=... rather than
        // statusCode=....
        return "AutoUploadResp{" +
                "code=" + statusCode +
                ", msg='" + msg + '\'' +
                ", bloodOx=" + bloodOx +
                ", heart=" + heart +
                ", hrv=" + hrv +
                ", bopi=" + bopi +
                '}';
    }
}
