/*
 * Shared base for the function handlers. It creates the native library, registers itself with the
 * Bluetooth manager as the message listener, and sends both outgoing commands and incoming device
 * bytes through a main-thread Handler. Subclasses call intConfig from implInit before sending
 * anything, and implement deviceResponse to pass decoded data to the app.
 */
package com.app.yakimplibrary.impl;

import android.os.Handler;
import android.os.Looper;

import com.app.bluetoothlibrary.AllMsgListener;
import com.app.bluetoothlibrary.BzlOperateManager;
import com.app.bluetoothlibrary.DeviceResponseListener;
import com.app.yakimplibrary.InBaseResponse;
import com.app.yakimplibrary.NativeLib;
import com.app.yakimplibrary.beans.DataBeanBase;

public abstract class ImplBase implements AllMsgListener, DeviceResponseListener {
    private static final String TAG = ImplBase.class.getSimpleName();

    protected boolean boolShowLog = false;
    protected BzlOperateManager bzlOperateManager;
    protected InBaseResponse inBaseResponse;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    protected NativeLib nativeLib;

    /**
     * This runs before any subclass constructor body, so nativeLib already exists when a subclass
     * calls initInFirstPlace on it.
     */
    protected ImplBase() {
        if (nativeLib == null) {
            nativeLib = new NativeLib();
        }
    }

    protected void intConfig(BzlOperateManager manager, InBaseResponse response) {
        this.inBaseResponse = response;
        this.bzlOperateManager = manager;
        manager.setAllMsgListener(this);
    }

    /**
     * 发送指令
     *
     * @param msg 指令的字节数组
     */
    protected void sendCommand(final byte[] msg) {
        //调用底层接口库发送数据
        mHandler.post(() -> {
            // The manager is checked when the posted task runs, not when it is queued; if the
            // manager is still unset, the command is dropped without notice. Passing this makes
            // onResponse the callback for the write result.
            if (bzlOperateManager != null) {
                bzlOperateManager.onWriteData(msg, ImplBase.this);
            }
        });
    }

    /**
     * 调用底层接口库接收到的数据
     *
     * @param msg byte[]
     */
    protected void receiveMsgFromDevice(final byte[] msg) {
      //  调用底层接口库接收到的数据
      mHandler.post(() -> {
          if (bzlOperateManager != null) {
              nativeLib.handleDeviceResponseData(bzlOperateManager.getManuDataByMac(), msg);
          }
      });
    }

    protected abstract ImplBase implInit(BzlOperateManager bzlOperateManager, InBaseResponse baseResponse);

    protected abstract void deviceResponse(DataBeanBase dataBeanBase);

}
