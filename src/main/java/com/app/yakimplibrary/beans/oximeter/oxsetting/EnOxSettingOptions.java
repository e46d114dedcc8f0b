/*
 * Numbers the eight oximeter setting commands from 1 to 8, including device information, battery,
 * personal information, time, language and display direction. These numbers overlap with the other
 * oximeter option enums.
 */
package com.app.yakimplibrary.beans.oximeter.oxsetting;

public enum EnOxSettingOptions {
    ObtainBasicDeviceInformation(1),
    ObtainTheBatteryPowerOfTheDevice(2),
    SetPersonalInformation(3),
    SetDeviceTime(4),
    ReadDeviceLanguage(5),
    SynchronousDeviceLanguage(6),
    ReadTheDeviceDisplayDirection(7),
    SetTheDeviceDisplayDirection(8);

    private int commandType;
    EnOxSettingOptions(int commandType){
        this.commandType = commandType;
    }
    public int getCommandType() {
        return commandType;
    }
}
