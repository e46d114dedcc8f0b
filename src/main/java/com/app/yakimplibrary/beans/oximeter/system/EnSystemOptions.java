/*
 * Numbers five oximeter system commands: reboot 1, clear data 2, resetting 3, power off 4 and
 * firmware upgrade 5.
 */
package com.app.yakimplibrary.beans.oximeter.system;

public enum EnSystemOptions {
    RebootFirmwareDevice(1),
    ClearData(2),
    Resetting(3),
    PowerOff(4),
    FirmwareUpgrade(5);

    private int commandType;
    EnSystemOptions(int commandType){
        this.commandType = commandType;
    }
    public int getCommandType() {
        return commandType;
    }
}
