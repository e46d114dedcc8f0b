package com.norlanix.otalibrary.impl.furuikun;

import com.norlanix.otalibrary.InOtaStateListener;

/**
 * ota 状态监听，另带升级连接的建立与断开
 */
public interface InFuOtaListener extends InOtaStateListener {

    /**
     * ota连接已建立
     */
    void otaConnected();

    /**
     * ota连接已断开
     */
    void otaDisconnect();

}
