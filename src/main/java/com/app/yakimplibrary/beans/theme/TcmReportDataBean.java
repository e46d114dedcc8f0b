/*
 * Carries one package of TCM data together with its running totals, a status, a data string and a
 * list of timestamped heart values held in the inner TcmRriBean. All state is read through
 * getters, and getProgressOfInt is the only method that derives a value.
 */
package com.app.yakimplibrary.beans.theme;

import com.app.yakimplibrary.beans.DataBeanBase;

import java.util.ArrayList;
import java.util.Arrays;

public class TcmReportDataBean extends DataBeanBase {

    private short pkgIndex;
    private byte[] dataBytes;
    private int receivedSize;
    private boolean finishStatus;
    private String statusStr;
    private double progress;
    private double timeConsuming;

    private int readStatusCode;
    private String tcmDataFileString;




    public int getReadStatusCode() {
        return readStatusCode;
    }


    public String getTcmDataFileString() {
        return tcmDataFileString;
    }


    public double getTimeConsuming() {
        return timeConsuming;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public boolean isFinishStatus() {
        return finishStatus;
    }

    public short getPkgIndex() {
        return pkgIndex;
    }



    public ArrayList<TcmRriBean> getHeartList() {
        return heartList;
    }

    public byte[] getDataBytes() {
        return dataBytes;
    }

    public int getReceivedSize() {
        return receivedSize;
    }


    public double getProgress() {
        return progress;
    }

    /**
     * Scales the double progress by 100 and truncates toward zero, treating progress as a 0 to 1
     * fraction: 0.456 gives 45 and 0.999 gives 99.
     */
    public int getProgressOfInt() {
        return (int) (progress * 100);
    }

    @Override
    public String toString() {
        // Leaves out progress, readStatusCode and heartList; commandType is inherited from
        // DataBeanBase.
        return "TcmReportDataBean{" +
                "pkgIndex=" + pkgIndex +
                ", dataBytes=" + Arrays.toString(dataBytes) +
                ", receivedSize=" + receivedSize +
                ", finishStatus=" + finishStatus +
                ", statusStr='" + statusStr + '\'' +
                ", timeConsuming=" + timeConsuming +
                ", commandType=" + commandType +
                ", tcmDataFileString=" + tcmDataFileString +
                '}';
    }

    /**
     * Still a field despite sitting after the methods; getHeartList returns this list itself, or
     * null if it was never set.
     */
    private ArrayList<TcmRriBean> heartList;


    /**
     * A non-static inner class, so each instance belongs to an enclosing TcmReportDataBean and
     * cannot be created without one; its toString labels it TcmHeartBean.
     */
    public class TcmRriBean  {
        private int timeStamp;
        private int heartValue;


        public int getTimeStamp() {
            return timeStamp;
        }


        public int getValue() {
            return heartValue;
        }


        @Override
        public String toString() {
            return "TcmHeartBean{" +
                    "timeStamp=" + timeStamp +
                    ", value=" + heartValue +
                    '}';
        }
    }
}
