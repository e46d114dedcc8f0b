/*
 * Assigns an int command code to each watch-theme operation: codes 1 to 5 in declaration order,
 * then CUSTOM_THEMES with 0. getCommandType returns the code the constructor stored.
 */
package com.app.yakimplibrary.beans.theme;

/**
 * 表盘文件操作
 */
public enum EnThemeOption {

    /**
     * 查询表盘主题信息，包含主题图片和字体图片两个
     */
    WATCH_THEME_OPTION(1),

    /**
     * 当前发送的，是不是全部主题
     */
    ALL_THEMES(2),

    /**
     * 申请传输文件
     */
    REQ_SEND_FILE(3),

    /**
     * 连续发送文件的数据
     */
    SEND_FILE_DATA(4),

    /**
     * 接收菲利普睡眠数据
     */
    PHILIPS_SLEEP_DATA(5),

    CUSTOM_THEMES(0);


    private int commandType;

    public int getCommandType() {
        return commandType;
    }

    EnThemeOption(int commandType) {
        this.commandType = commandType;
    }


}
