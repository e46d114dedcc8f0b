/*
 * Maps each factory-test item to the int command code given to its constructor, 1 through 9 in
 * declaration order; getCommandType hands that code back.
 */
package com.app.yakimplibrary.beans.test;

/**
 * 厂测试-传感器类型
 */
public enum  EnFactoryTestOption {

    /**
     *测试开关
     */
    TEST_SWITCH(1),

    /**
     * 测试按键
     */
    TEST_KEY(2),

    /**
     * 测试LED灯
     */
    TEST_LED_LIGHT(3),

    /**
     * 测试心率
     */
    TEST_HEART_RATE(4),
    /**
     * 测试血氧
     */
    TEST_OXYGEN(5),

    /**
     * 测试温度
     */
    TEST_TEMP(6),

    /**
     * 室温测试指令
     */
    TEST_ROOM_TEMP(7),
    /**
     * 电池充电
     */
    TEST_BATTERY_CHARGE(8),
    /**
     * 传感器信息指令
     */
    TEST_SENSOR(9);


    /**
     * Assigned only in the constructor; the nine codes are distinct, so each code identifies
     * exactly one constant.
     */
    private int commandType;

    public int getCommandType()
    {
        return commandType;
    }

    EnFactoryTestOption(int commandType) {
        this.commandType = commandType;
    }
}
