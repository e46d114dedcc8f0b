/*
 * Registry that maps each function type to one handler instance. loadImpl builds fresh handlers
 * and replaces earlier entries. getImpl returns null for any type until loadImpl has run. Handlers
 * taken from here still need implInit before they can send.
 */
package com.app.yakimplibrary.impl;

import com.app.yakimplibrary.beans.EnFunctionType;

import java.util.Hashtable;

public final class ImplCache {

    private static Hashtable<EnFunctionType, ImplBase> implBaseHashtable = new Hashtable<>();

    /**
     * Load Impl
     */
    public static void loadImpl() {
        // 设置
        implBaseHashtable.put(EnFunctionType.SETTING, new ImplSetting());
        // 控制
        implBaseHashtable.put(EnFunctionType.CONTROL, new ImplControl());
        // 同步数据
        implBaseHashtable.put(EnFunctionType.DATA_SYNC, new ImplDataSync());
        // 工厂测试
        implBaseHashtable.put(EnFunctionType.FACTORY_TEST, new ImplFactoryTest());
        // 表盘配置
        implBaseHashtable.put(EnFunctionType.WATCH_THEME, new ImplWatchTheme());
        // 血氧设备
        implBaseHashtable.put(EnFunctionType.OXIMETER, new ImplOximeter());

    }

    /**
     * Get Impl
     *
     * @param functionType EnFunctionType
     * @return ImplBase
     */
    public static ImplBase getImpl(EnFunctionType functionType) {
        // Hashtable rejects null keys, so a null functionType throws NullPointerException.
        return implBaseHashtable.get(functionType);
    }

}
