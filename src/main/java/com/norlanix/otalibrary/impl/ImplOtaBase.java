/*
 * Shared base for the platform OTA implementations. It holds the listener and firmware stream that
 * subclasses fill through their setters and read in startOta.
 */
package com.norlanix.otalibrary.impl;

import com.app.bluetoothlibrary.BzlOperateManager;
import com.norlanix.otalibrary.InOtaStateListener;

import java.io.InputStream;

public abstract class ImplOtaBase {

    /**
     * The Bluetooth manager singleton is fetched at construction, and ImplHuiDing reads the
     * context and connected device from it.
     */
    protected BzlOperateManager bzlOperateManager = BzlOperateManager.getBzlOperateManagerInstance();

    protected abstract ImplOtaBase setInOtaStateListener(InOtaStateListener inOtaStateListener);

    protected abstract ImplOtaBase setOtaData(InputStream otaInputStream);

    protected InOtaStateListener inOtaStateListener;


    protected InputStream otaInputStream;

    protected abstract void startOta();

    /**
     * Subclass setters delegate here, then return themselves for chaining.
     */
    protected void initOtaStateListener(InOtaStateListener inOtaStateListener) {
        this.inOtaStateListener = inOtaStateListener;
    }

}
