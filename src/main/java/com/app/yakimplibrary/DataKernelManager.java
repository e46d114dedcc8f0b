/*
 * Entry point for feature modules. A lazily created single instance fetches the cached
 * implementation for a function type and binds it to bzlOperateManager and the caller's response
 * listener. getDataMode covers all six DataMode values, while typed getters exist only for
 * settings, control, data sync and watch theme.
 */
package com.app.yakimplibrary;

import com.app.yakimplibrary.beans.EnFunctionType;
import com.app.yakimplibrary.impl.ImplBase;
import com.app.yakimplibrary.impl.ImplCache;
import com.app.yakimplibrary.impl.ImplControl;
import com.app.yakimplibrary.impl.ImplDataSync;
import com.app.yakimplibrary.impl.ImplFactoryTest;
import com.app.yakimplibrary.impl.ImplOximeter;
import com.app.yakimplibrary.impl.ImplSetting;
import com.app.yakimplibrary.impl.ImplWatchTheme;

public final class DataKernelManager extends BaseManger implements InDataKernelManager {
    private static DataKernelManager dataKernelManagerInstance;

    private DataKernelManager() {
        super();
    }

    /**
     * Creating the instance runs the BaseManger constructor, which loads the implementations and
     * installs the connection listener.
     */
    public static DataKernelManager getInstance() {
        if (dataKernelManagerInstance == null) {
            dataKernelManagerInstance = new DataKernelManager();
        }
        return dataKernelManagerInstance;
    }

    /**
     * @param dataMode 功能模块
     * @return 相应的功能实现类
     */
    @Override
    public ImplBase getDataMode(DataMode dataMode, InBaseResponse onSendDataResponse) {

        // Each case fetches from ImplCache by the matching EnFunctionType and calls implInit,
        // which receives the caller's listener as a plain InBaseResponse. A null dataMode makes
        // the switch throw NullPointerException.
        switch (dataMode) {
            case SETTINGS:
                return ((ImplSetting) ImplCache.getImpl(EnFunctionType.SETTING)).implInit(bzlOperateManager, onSendDataResponse);
            case CONTROL:
                return ((ImplControl) ImplCache.getImpl(EnFunctionType.CONTROL)).implInit(bzlOperateManager, onSendDataResponse);
            case DATA_SYNC:
                return ((ImplDataSync) ImplCache.getImpl(EnFunctionType.DATA_SYNC)).implInit(bzlOperateManager, onSendDataResponse);
            case FACTORY_TEST:
                return ((ImplFactoryTest) ImplCache.getImpl(EnFunctionType.FACTORY_TEST)).implInit(bzlOperateManager, onSendDataResponse);
            case WATCH_THEME:
                return ((ImplWatchTheme) ImplCache.getImpl(EnFunctionType.WATCH_THEME)).implInit(bzlOperateManager, onSendDataResponse);
            case OXIMETER:
                return ((ImplOximeter) ImplCache.getImpl(EnFunctionType.OXIMETER)).implInit(bzlOperateManager, onSendDataResponse);
            default:
                // No current constant reaches this branch; a DataMode constant added without a
                // case would get null here.
                return null;
        }

    }

    @Override
    public ImplWatchTheme getImplWatchTheme(InWatchThemeResponse onThemeResponse) {
        // The result of implInit is cast back to the concrete type; if implInit returned another
        // kind of object, this would throw ClassCastException.
        return (ImplWatchTheme) ((ImplWatchTheme) ImplCache.getImpl(EnFunctionType.WATCH_THEME)).implInit(bzlOperateManager, onThemeResponse);
    }

    @Override
    public ImplDataSync getImplDataSync(InDataSyncResponse baseResponse) {
        return (ImplDataSync) ((ImplDataSync) ImplCache.getImpl(EnFunctionType.DATA_SYNC)).implInit(bzlOperateManager, baseResponse);
    }

    @Override
    public ImplControl getImplControl(InControlResponse inBaseResponse) {
        return (ImplControl) ((ImplControl) ImplCache.getImpl(EnFunctionType.CONTROL)).implInit(bzlOperateManager, inBaseResponse);
    }

    @Override
    public ImplSetting getImplSetting(InSettingsResponse inSettingsResponse) {
        return (ImplSetting) ((ImplSetting) ImplCache.getImpl(EnFunctionType.SETTING)).implInit(bzlOperateManager, inSettingsResponse);
    }

    @Override
    public void setBleRetryCount(int tryCount) {
        // Setting the field alone changes nothing after construction; passing the value to
        // bzlOperateManager is what makes it take effect. tryCount is not range-checked.
        bleConnectRetryCount = tryCount;
        bzlOperateManager.setReTryConnectNumber(bleConnectRetryCount);
    }

}
