package com.app.yakimplibrary.beans;

/**
 * 设备回复的数据基类：各功能的数据 bean 由原生库按字段名填写，commandType 为对应的选项码。
 */
public class DataBeanBase {
    protected int commandType;
    protected String deviceVersion;

    public int getCommandType() {
        return commandType;
    }
}
