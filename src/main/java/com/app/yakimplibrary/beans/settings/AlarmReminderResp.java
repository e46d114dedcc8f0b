/*
 * Holds the reminder history reported by the device as a list of AlarmRespInfo records. Each
 * record has a reminder type, an int timestamp, a finished flag and a finish code. The outer
 * toString prints each record through its own toString, plus the inherited commandType and
 * deviceVersion.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

import java.util.ArrayList;

public class AlarmReminderResp extends DataBeanBase {
    private ArrayList<AlarmRespInfo> alarmRespInfoArrayList;

    public ArrayList<AlarmRespInfo> getAlarmRespInfoArrayList() {
        return alarmRespInfoArrayList;
    }

    @Override
    public String toString() {
        return "AlarmReminderResp{" +
                "alarmRespInfoArrayList=" + alarmRespInfoArrayList +
                ", commandType=" + commandType +
                ", deviceVersion='" + deviceVersion + '\'' +
                '}';
    }

    /**
     * This is a non-static inner class. Creating a record therefore needs an enclosing
     * AlarmReminderResp instance, and each record keeps a reference to it.
     */
    public class AlarmRespInfo extends DataBeanBase{
        private int reminderType;
        private int timestamp;
        private boolean boolFinish;
        private int finishCode;

        public int isFinishCode() {
            return finishCode;
        }

        /**
         * Returns the same field as getReminderType.
         */
        public int getTypeValue() {
            return reminderType;
        }

        public int getReminderType() {
            return reminderType;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public boolean isBoolFinish() {
            return boolFinish;
        }
        @Override
        public String toString() {
            // commandType and deviceVersion here resolve to this record's own inherited fields,
            // not those of the enclosing response.
            return "AlarmReminderResp{" +
                    "reminderType=" + reminderType +
                    ", timestamp=" + timestamp +
                    ", boolFinish=" + boolFinish +
                    ", finishCode=" + finishCode +
                    ", commandType=" + commandType +
                    ", deviceVersion='" + deviceVersion + '\'' +
                    '}';
        }
    }
}
