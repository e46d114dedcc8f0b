/*
 * Base for SDK managers. Construction loads the function implementations, creates the native
 * bridge, configures the manager from getBzlOperateManagerInstance with a retry count, and
 * installs one listener on it. That listener passes each connection event on to an optional app
 * listener. Once characteristics connect, it also sends a settings handshake whose bytes are built
 * by native code.
 */
package com.app.yakimplibrary;

import android.util.Log;

import com.app.bluetoothlibrary.BzlOperateManager;
import com.app.bluetoothlibrary.OnBleConnectStatusListener;
import com.app.yakimplibrary.beans.EnFunctionType;
import com.app.yakimplibrary.impl.EnRequestMode;
import com.app.yakimplibrary.impl.ImplCache;

public abstract class BaseManger {
    private static final String TAG = "BaseManger";

    protected BzlOperateManager bzlOperateManager;
    protected NativeLib nativeLib;
    /**
     * The default of 6 is applied in the constructor. Changing the field later has no effect until
     * it is pushed to bzlOperateManager again, as setBleRetryCount does.
     */
    protected int bleConnectRetryCount = 6;


    public BaseManger() {
        ImplCache.loadImpl();
        if (nativeLib == null) {
            nativeLib = new NativeLib();
        }
        bzlOperateManager = BzlOperateManager.getBzlOperateManagerInstance();
        bzlOperateManager.setReTryConnectNumber(bleConnectRetryCount);
        // Installed last because its callbacks reach both nativeLib and bzlOperateManager through
        // handshake.
        initListener();
    }

    public BzlOperateManager getBzlOperateManager() {
        return bzlOperateManager;
    }

    /**
     * Can stay null or be replaced at any time. Every forwarded callback checks for null, so
     * events that arrive while it is unset are dropped.
     */
    protected OnBleConnectStatusListener onBleConnectStatusListener;

    public void setOnBleConnectStatusListener(OnBleConnectStatusListener bleConnectStatusListener) {
        onBleConnectStatusListener = bleConnectStatusListener;
    }

    private void initListener() {
        bzlOperateManager.setBleConnectStatusListener(new OnBleConnectStatusListener() {

            @Override
            public void connectPrepare() {
                if (onBleConnectStatusListener != null) {
                    onBleConnectStatusListener.connectPrepare();
                }
            }

            @Override
            public void onBleDisconnect(String macAddress) {
                if (onBleConnectStatusListener != null) {
                    onBleConnectStatusListener.onBleDisconnect(macAddress);
                }
            }

            @Override
            public void onBleConnected(String macAddress, int status) {
                if (onBleConnectStatusListener != null) {
                    onBleConnectStatusListener.onBleConnected(macAddress, status);
                }
            }

            @Override
            public void onCharacteristicConnected(String macAddress, int number) {
                if (onBleConnectStatusListener != null) {
                    onBleConnectStatusListener.onCharacteristicConnected(macAddress, number);
                }
                // Runs even when no app listener is set, so every characteristic connection
                // triggers a handshake.
                handshake();
            }

            @Override
            public void onCharacterConnectFailed(String macAddress, int status) {
                if (onBleConnectStatusListener != null) {
                    onBleConnectStatusListener.onCharacterConnectFailed(macAddress, status);
                }
            }

            @Override
            public void onBleConnectFailed(int failCount) {
                if (onBleConnectStatusListener != null) {
                    onBleConnectStatusListener.onBleConnectFailed(failCount);
                }
            }
        });
    }

    private void handshake() {
        // Native code builds the request from the SETTING implementation, the data from
        // getManuDataByMac, SETTING as the command code, the DEFAULT mode, option 1, and the host
        // app version as the extra parameter. The write callback only logs the outcome.
        bzlOperateManager.onWriteData(nativeLib.handleAppRequest(ImplCache.getImpl(EnFunctionType.SETTING), bzlOperateManager.getManuDataByMac(), EnFunctionType.SETTING.getFunctionType(), EnRequestMode.DEFAULT.getMode(), 1, bzlOperateManager.getHostAppVersion()),
                value -> Log.i(TAG, "handshake send: " + value));
    }

}
