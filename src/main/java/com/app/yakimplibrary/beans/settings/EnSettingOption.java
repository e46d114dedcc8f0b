/*
 * Maps each device setting or query option to its command number, and back. Numbers run from 2 to
 * 34 without gaps, then jump to 42, 43, 48 to 57, 64 and 161, and no two constants share a number.
 * getOptionType performs the reverse lookup from a number to its constant.
 */
package com.app.yakimplibrary.beans.settings;

public enum EnSettingOption {
    SOFTWARE_VERSION_NAME(2),
    SUPPORTED_FEATURES(3),
    TIME(4),
    USERINFO(5),
    LANGUAGE(6),
    BATTERY_LEVEL(7),
    HOUR_FORMAT(8),
    LIGHT_UP_THE_SCREEN(9),
    DND_MODE(10),
    SEDENTARY_REMINDER(11),
    SCREEN_ON_TIME(12),
    BRILLIANCE_CONTROL(13),
    TOPIC_SWITCHING(14),
    MOTION_TARGET(15),
    ALARM_CLOCK(16),
    MSG_PUSH_SWITCH(17),
    DAYS_STORED(18),
    WEATHER(19),
    WOMEN_HEALTH(20),
    MESSAGE_SEND(21),
    TCM_REPORT(22),
    BLOOD_PRESSURE_MODEL(23),
    AUTOMATIC_HEART_RATE_COLLECTION_CONFIGURATION(24),
    AUTOMATIC_BLOOD_OXYGEN_COLLECTION_CONFIGURATION(25),
    AUTOMATIC_BLOOD_PRESSURE_COLLECTION_CONFIGURATION(26),
    AUTOMATIC_TEMPERATURE_COLLECTION_CONFIGURATION(27),
    AUTOMATIC_ROOM_TEMPERATURE_COLLECTION_CONFIGURATION(28),
    AUTOMATIC_STEP_COLLECTION_CONFIGURATION(29),
    AUTOMATIC_SLEEP_COLLECTION_CONFIGURATION(30),
    AUTOMATIC_PHYSICAL_ACQUISITION_CONFIGURATION(31),
    AUTOMATIC_RRI_INTERVAL_CONFIGURATION(32),
    UNIT_SETTING(33),
    HEALTH_DETECTION_VS_ANTI_LOST(34),
    DEVICE_UID(42),
    DELETE_TCM_DATA(43),
    BLUETOOTH_BROADCAST_CONFIGURATION(48),
    CONTACTS(49),
    CHARGE_STATUS(50),
    SOS_FROM_WATCH(51),
    ALARM_THRESHOLD_SETTING(52),
    GLOBAL_COLLECTION_CONFIGURATION(53),
    BIA_COLLECT_TIME_CONFIGURATION(54),
    PHILIPS_SLEEP_RESULT(55),
    SAMSUNG_META_DATA(56),
    SAMSUNG_SWITCH_SETTING(57),
    samsung_BP6A_WRITE(64),
    REMINDER_HISTORY(161);
    /**
     * Set once by the constructor and never changed, since there is no setter.
     */
    private int commandType;
    EnSettingOption(int commandType){
        this.commandType = commandType;
    }
    public int getCommandType() {
        return commandType;
    }

    /**
     * 根据command类型获取option
     *
     * @param i command类型
     * @return 操作类型
     */
    public static EnSettingOption getOptionType(int i) {
        //遍历枚举
        for (EnSettingOption e : EnSettingOption.values()) {
            // Linear scan over values(). getOptionType(42) returns DEVICE_UID. An unused number
            // such as 1, 35 or 100 matches nothing and falls through to return null, so callers
            // must check for null.
            if (e.commandType == i) {
                return e;
            }
        }
        return null;
    }
}
