/*
 * Control handler. controlRequest has the native library encode a control command from the option,
 * mode and data, then posts it for writing. Device bytes go back to the native library, and
 * decoded results reach the app through deviceResponse and controlResponse. implInit must be
 * called before controlRequest, because controlRequest reads bzlOperateManager without a null
 * check.
 */
package com.app.yakimplibrary.impl;

import android.util.Log;

import com.app.bluetoothlibrary.BzlOperateManager;
import com.app.bluetoothlibrary.MsgBean;
import com.app.bluetoothlibrary.SendMsgBean;
import com.app.yakimplibrary.InBaseResponse;
import com.app.yakimplibrary.InControlResponse;
import com.app.yakimplibrary.beans.DataBeanBase;
import com.app.yakimplibrary.beans.EnFunctionType;
import com.app.yakimplibrary.beans.control.EnControlOption;

/**
 * ImplControl: 控制
 */
public final class ImplControl extends ImplBase implements InControlOption {

    private static final String TAG = ImplControl.class.getSimpleName();

    public ImplControl() {
        nativeLib.initInFirstPlace(this, EnFunctionType.CONTROL.getFunctionType());
    }

    public ImplBase implInit(BzlOperateManager bzlOperateManager, InBaseResponse baseResponse) {
        intConfig(bzlOperateManager, baseResponse);
        return this;
    }

    @Override
    public void sendMsg(final SendMsgBean sendMsgBean) {
        Log.i(TAG, "(java) send to device: " + sendMsgBean.toString());
    }

    @Override
    public void receiveMsg(MsgBean msgBean) {
        // boolShowLog starts false, so receive logging stays off unless a caller in the package or
        // a subclass changes it.
        if (boolShowLog) {
            Log.i(TAG, "(java) receiver from device: " + msgBean.toString());
        }
        super.receiveMsgFromDevice(msgBean.getMsg());
    }

    @Override
    protected void sendCommand(byte[] msg) {
        super.sendCommand(msg);
    }

    @Override
    public void deviceResponse(DataBeanBase dataBean) {
        Log.i(TAG, "(java) deviceResponse: " + dataBean.toString());

        // The cast requires that implInit was given an InControlResponse; any other response type
        // throws ClassCastException here.
        if (inBaseResponse != null) {
            ((InControlResponse) inBaseResponse).controlDataResponse(dataBean);
        }
    }

    @Override
    public void onResponse(int code) {
        Log.i(TAG, "(java) onResponse: " + code);
        if (inBaseResponse != null) {
            inBaseResponse.onSendResponse(code);
        }
    }

    @Override
    public void controlResponse(DataBeanBase dataBeanBase) {
        Log.i(TAG, "(java) controlResponse: " + dataBeanBase.toString());
        if (inBaseResponse != null) {
            ((InControlResponse) inBaseResponse).controlConfigResponse(dataBeanBase);
        }
    }

    @Override
    public void controlRequest(EnControlOption option, EnRequestMode mode, int... data) {
        byte[] command;
        // Only an explicit null reaches this branch, and it becomes the single value 0xFF (255). A
        // call with no data gives an empty array, which is passed on unchanged.
        if (data == null) {
            data = new int[] { 0xFF };
        }
        command = nativeLib.handleAppRequest(this, bzlOperateManager.getManuDataByMac(),
                EnFunctionType.CONTROL.getFunctionType(), mode.getMode(), option.getCommandType(), data);
        sendCommand(command);
    }

}
