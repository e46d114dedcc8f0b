package com.app.yakimplibrary;

public enum DataMode {
    SETTINGS, //配置
    CONTROL, //控制
    DATA_SYNC, //健康数据同步
    FACTORY_TEST,//工厂测试
    WATCH_THEME,
    OXIMETER,//血氧仪
}
