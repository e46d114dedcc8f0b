/*
 * Lists the kinds of data that can be synchronized and ties each one to a one-byte code.
 * getCommandType gives the code for a constant, and getEnDataOption turns a received int back into
 * a constant. The codes run from 0x01 to 0x13 with 0x05 left out, and UNKNOWN takes 0x00 as the
 * catch-all. When a constant is added, its code needs a matching case in getEnDataOption, or that
 * code will come back as UNKNOWN.
 */
package com.app.yakimplibrary.beans.datasync;

public enum EnDataSyncOption {

    SYNCHRONIZE_ACTIVITY_TOTAL_DATA(0x01),
    SYNCHRONIZE_CURRENT_HEALTH_DATA(0x02),
    SYNCHRONIZED_SLEEP_OUTCOME(0x03),
    SYNCHRONOUS_HEART_RATE_REPORT_DATA(0x04),
    SYNCHRONOUS_SPORTS_DATA(0x06),
    SYNCHRONOUS_HEART_RATE_DATA(0x07),
    SYNCHRONIZE_BLOOD_OXYGEN_DATA(0x08),
    SYNCHRONIZED_TEMPERATURE_DATA(0x09),
    SYNCHRONIZE_STEP_DATA(0x0A),
    SYNCHRONIZED_SLEEP_DATA(0x0B),
    SYNCHRONIZED_BLOOD_PRESSURE_DATA(0x0C),
    SYNCHRONOUS_ROOM_TEMPERATURE_DATA(0x0D),
    SYNCHRONIZE_MOTION_DATA(0x0E),
    SYNCHRONIZE_RRI_DATA(0x0F),
    SYNCHRONIZE_RESPIRATORY_RATE_DATA(0x10),
    SYNCHRONIZE_CUS_HEART_DATA(0x11),
    SYNCHRONIZE_HEALTH_DATA_SAMSUNG(0x12),
    SYNCHRONIZE_BIA_HISTORY_DATA_SAMSUNG(0x13),

    /**
     * UNKNOWN carries 0x00, but getEnDataOption has no case for 0, so a 0 reaches this constant
     * through the default branch.
     */
    UNKNOWN(0x00);


    private int commandType;

    public int getCommandType() {
        return commandType;
    }

    EnDataSyncOption(int commandType) {
        this.commandType = commandType;
    }

    /**
     * The cases are written in decimal while the constants use hex: 10 is 0x0A and gives
     * SYNCHRONIZE_STEP_DATA, and 17 is 0x11 and gives SYNCHRONIZE_CUS_HEART_DATA. The values 5 and
     * 0, negatives and anything above 19 fall to default and return UNKNOWN, so the method never
     * returns null.
     */
    public static EnDataSyncOption getEnDataOption(int type) {
        switch (type) {
            case 1:
                return SYNCHRONIZE_ACTIVITY_TOTAL_DATA;
            case 2:
                return SYNCHRONIZE_CURRENT_HEALTH_DATA;
            case 3:
                return SYNCHRONIZED_SLEEP_OUTCOME;
            case 4:
                return SYNCHRONOUS_HEART_RATE_REPORT_DATA;
            // There is no case 5 because no constant uses 0x05.
            case 6:
                return SYNCHRONOUS_SPORTS_DATA;
            case 7:
                return SYNCHRONOUS_HEART_RATE_DATA;
            case 8:
                return SYNCHRONIZE_BLOOD_OXYGEN_DATA;
            case 9:
                return SYNCHRONIZED_TEMPERATURE_DATA;
            case 10:
                return SYNCHRONIZE_STEP_DATA;
            case 11:
                return SYNCHRONIZED_SLEEP_DATA;
            case 12:
                return SYNCHRONIZED_BLOOD_PRESSURE_DATA;
            case 13:
                return SYNCHRONOUS_ROOM_TEMPERATURE_DATA;
            case 14:
                return SYNCHRONIZE_MOTION_DATA;
            case 15:
                return SYNCHRONIZE_RRI_DATA;
            case 16:
                return SYNCHRONIZE_RESPIRATORY_RATE_DATA;
            case 17:
                return SYNCHRONIZE_CUS_HEART_DATA;
            case 18:
                return SYNCHRONIZE_HEALTH_DATA_SAMSUNG;
            case 19:
                return SYNCHRONIZE_BIA_HISTORY_DATA_SAMSUNG;
            default:
                return UNKNOWN;
        }
    }
}
