/*
 * Maps each command category to its one-byte function code, 0xA1 through 0xA5 plus 0xF0, exposed
 * as an int by getFunctionType.
 */
package com.app.yakimplibrary.beans;

/**
 * 控制指令类型
 */
public enum EnFunctionType {
    /**
     * 功能设置
     */
    SETTING(0xA1),
    /**
     * 控制命令
     */
    CONTROL(0XA2),
    /**
     * 数据同步命令
     */
    DATA_SYNC(0XA3),
    /**
     * 工厂测试命令
     */
    FACTORY_TEST(0XA4),
    /**
     * 激活主题
     */
    WATCH_THEME(0XA5),
    /**
     * 血氧仪
     */
    OXIMETER(0xF0);

    private int functionType;

    EnFunctionType(int functionType) {
        this.functionType = functionType;
    }

    /**
     * Returns the code in the 0 to 255 range, not the ordinal.
     */
    public int getFunctionType() {
        return functionType;
    }

}
