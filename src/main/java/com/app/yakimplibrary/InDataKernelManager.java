/*
 * Package-private contract implemented by DataKernelManager. getDataMode returns any feature
 * module as ImplBase, four typed getters take their own response listeners, and setBleRetryCount
 * forwards the connection retry count.
 */
package com.app.yakimplibrary;

import com.app.yakimplibrary.impl.ImplBase;
import com.app.yakimplibrary.impl.ImplControl;
import com.app.yakimplibrary.impl.ImplDataSync;
import com.app.yakimplibrary.impl.ImplSetting;
import com.app.yakimplibrary.impl.ImplWatchTheme;

interface InDataKernelManager {

    ImplBase getDataMode(DataMode mode, InBaseResponse inResponse);

    ImplControl getImplControl(InControlResponse response);

    ImplDataSync getImplDataSync(InDataSyncResponse onSendDataResponse);

    ImplSetting getImplSetting(InSettingsResponse onSendDataResponse);

    ImplWatchTheme getImplWatchTheme(InWatchThemeResponse onSendDataResponse);

    /**
     * 设置重试次数
     */
    void setBleRetryCount(int retryCount);

}
