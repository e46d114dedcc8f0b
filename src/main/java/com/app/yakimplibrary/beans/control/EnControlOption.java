/*
 * Lists the control items a control command can target; each item carries the one-byte code that
 * getCommandType returns.
 */
package com.app.yakimplibrary.beans.control;

public enum EnControlOption {
    /**
     * 控制项初始化，请忽略
     */
    CONTROL_INI(0x00),
    SYSTEMS_CONTROL(0x01),
    UNBIND_DEVICE(0x02),
    CLEAR_HISTORY(0x03),
    FIND_WATCH(0x04),
    FIND_PHONE(0x05),
    /**
     * 拍照
     */
    TAKE_PICTURE(0x06),
    /**
     * 心率告警
     */
    HEART_ALERT(0x07),
    SOS_CONTROL(0x08),
    /**
     * 控制运动模式
     */
    CONTROL_SPORT(0x09),
    /**
     * Declaration order does not follow code order: 0x10 and 0x11 come before 0x0A to 0x0F, and
     * 0x20 and 0x22 come before 0x1A, so ordinal() cannot stand in for the code.
     */
    ECG_COLLECTION_UPLOAD(0x10),
    /**
     * ECG采集模式控制命令
     */
    CONTROL_ECG_COLLECTION(0x11),
    /**
     * 控制心率采集
     */
    CONTROLLED_HEART_RATE_ACQUISITION(0x0A),
    /**
     * 控制血氧采集
     */
    CONTROL_BLOOD_OXYGEN_COLLECTION(0x0B),
    /**
     * 控制血压采集
     */
    CONTROLLED_BLOOD_PRESSURE_COLLECTION(0x0C),
    /**
     * 体温采集控制
     */
    TEMPERATURE_ACQUISITION_CONTROL(0x0D),
    /**
     * 控制室温采集
     */
    CONTROLLED_ROOM_TEMPERATURE_ACQUISITION(0x0E) ,
    /**
     * 控制RRI数据采集
     */
    CONTROLLED_RRI_COLLECTION(0x0F),
    ECG_COLLECTION_SAMSUNG(0x14),
    ECG_DATA_TRANSMISSION_SAMSUNG(0x15),
    TEMPERATURE_COLLECTION_SAMSUNG(0x16),
    PPG_COLLECTION_SAMSUNG(0x17),
    PPG_TRANSMISSION_SAMSUNG(0x18),
    BIA_CALIBRATION_SAMSUNG(0x19),
    /**
     * 0x12, 0x13, 0x1F and 0x21 have no constant.
     */
    CON_RESPIRATION_RATE_COLLECTION(0x20),
    CON_HEALTH_DETECTION_VS_ANTI_LOST(0x22),
    BIA_CALIBRATION_DATA_SAMSUNG(0x1A),
    BIA_USER_DATA_SAMSUNG(0x1B),

    /**
     * 人体成分检测控制
     */
    BIA_CONTROL_SAMSUNG(0x1C),
    /**
     * 上传人体成分检测数据
     * @see com.app.yakimplibrary.beans.control.ConBiaDataBean
     */
    BIA_DATA_UPLOAD_SAMSUNG(0x1D),

    /**
     * 体温脂肪检测控制
     */
    TEMP_PT_SAMSUNG(0x1E)

    ;

    /**
     * There is no lookup from code to constant here; callers that match an incoming code must scan
     * values() themselves.
     */
    private int commandType;

    public int getCommandType() {
        return commandType;
    }

    EnControlOption(int commandType){
        this.commandType = commandType;
    }
}
