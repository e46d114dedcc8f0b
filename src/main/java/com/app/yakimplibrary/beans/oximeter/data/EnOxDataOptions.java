/*
 * Maps the oximeter's start and stop data-listening actions to command numbers 1 and 2.
 */
package com.app.yakimplibrary.beans.oximeter.data;

public enum EnOxDataOptions {
    StartDataListening(1),
    EndDataListening(2);

    private int commandType;
    EnOxDataOptions(int commandType){
        this.commandType = commandType;
    }
    public int getCommandType() {
        return commandType;
    }
}
