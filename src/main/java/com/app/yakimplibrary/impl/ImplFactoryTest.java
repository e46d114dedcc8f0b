/*
 * Factory-test handler. factoryTestRequest encodes a test command through the native library and
 * posts it for sending, and the manager reports the write result back through onResponse. Device
 * bytes go to the native decoder through the base class. Decoded data reaches the app as test data
 * through deviceResponse and as test configuration through factoryTestResponse. implInit must run
 * first, because the request path reads bzlOperateManager without a null check.
 */
package com.app.yakimplibrary.impl;

import android.util.Log;

import com.app.bluetoothlibrary.BzlOperateManager;
import com.app.bluetoothlibrary.MsgBean;
import com.app.bluetoothlibrary.SendMsgBean;
import com.app.yakimplibrary.InBaseResponse;
import com.app.yakimplibrary.InFactoryTestResponse;
import com.app.yakimplibrary.beans.DataBeanBase;
import com.app.yakimplibrary.beans.EnFunctionType;
import com.app.yakimplibrary.beans.test.EnFactoryTestOption;

/**
 * ImplFactoryTest:工厂测试
 */
public class ImplFactoryTest extends ImplBase implements InFactoryTestOption {

    private static final String TAG = ImplFactoryTest.class.getSimpleName();

    public ImplFactoryTest() {
        nativeLib.initInFirstPlace(this, EnFunctionType.FACTORY_TEST.getFunctionType());
    }

    @Override
    protected void sendCommand(byte[] msg) {
        super.sendCommand(msg);
    }

    @Override
    public void receiveMsg(MsgBean msgBean) {
        if (boolShowLog) {
            Log.i(TAG, "(java) receiver from device: " + msgBean.toString());
        }
        super.receiveMsgFromDevice(msgBean.getMsg());
    }

    @Override
    public void sendMsg(final SendMsgBean sendMsgBean) {
        Log.i(TAG, "(java) send to device: " + sendMsgBean.toString());
    }

    @Override
    public void onResponse(int code) {
        Log.i(TAG, "(java) onResponse: " + code);
        // Passes the manager's write result code on unchanged; nothing is reported when no
        // listener is set.
        if (inBaseResponse != null) {
            inBaseResponse.onSendResponse(code);
        }
    }

    public ImplBase implInit(BzlOperateManager bzlOperateManager, InBaseResponse baseResponse) {
        intConfig(bzlOperateManager, baseResponse);
        return this;
    }

    // 设备 -> sdk -> app
    @Override
    protected void deviceResponse(DataBeanBase dataBeanBase) {
        Log.i(TAG, "(java) deviceResponse: " + dataBeanBase.toString());
        // The cast needs an InFactoryTestResponse passed to implInit; any other response type
        // throws ClassCastException.
        if (inBaseResponse != null) {
            ((InFactoryTestResponse) inBaseResponse).testDataResponse(dataBeanBase);
        }
    }

    @Override
    public void factoryTestResponse(DataBeanBase dataBeanBase) {
        Log.i(TAG, "(java) factoryTestResponse: " + dataBeanBase.toString());
        if (inBaseResponse != null) {
            ((InFactoryTestResponse) inBaseResponse).testConfigResponse(dataBeanBase);
        }
    }

    @Override
    public void factoryTestRequest(EnFactoryTestOption option, EnRequestMode mode, int... data) {
        byte[] command;
        // An explicit null array is replaced by {0xFF}; a call with no extra values passes an
        // empty array.
        if (data == null) {
            data = new int[] { 0xFF };
        }
        command = nativeLib.handleAppRequest(this, bzlOperateManager.getManuDataByMac(),
                EnFunctionType.FACTORY_TEST.getFunctionType(), mode.getMode(), option.getCommandType(), data);
        sendCommand(command);
    }

}
