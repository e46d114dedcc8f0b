/*
 * Settings handler. settingRequest encodes a setting command from the option, mode and int data
 * through the native library and posts it for sending; the byte[] overload converts its data and
 * delegates. Received bytes are always logged and then decoded through the base class. Decoded
 * results reach the app as setting data through deviceResponse or as setting configuration through
 * settingResponse.
 */
package com.app.yakimplibrary.impl;

import android.util.Log;

import com.app.bluetoothlibrary.BzlOperateManager;
import com.app.bluetoothlibrary.MsgBean;
import com.app.bluetoothlibrary.SendMsgBean;
import com.app.yakimplibrary.InBaseResponse;
import com.app.yakimplibrary.InSettingsResponse;
import com.app.yakimplibrary.beans.DataBeanBase;
import com.app.yakimplibrary.beans.EnFunctionType;
import com.app.yakimplibrary.beans.settings.EnSettingOption;

/**
 * ImplSetting: 设置
 */
public final class ImplSetting extends ImplBase implements InSettingOption {

    private static final String TAG = ImplSetting.class.getSimpleName();

    public ImplSetting() {
        nativeLib.initInFirstPlace(this, EnFunctionType.SETTING.getFunctionType());
    }

    public ImplBase implInit(BzlOperateManager bzlOperateManager, InBaseResponse baseResponse) {
        intConfig(bzlOperateManager, baseResponse);
        return this;
    }

    @Override
    protected void sendCommand(byte[] msg) {
        super.sendCommand(msg);
    }

    @Override
    public void receiveMsg(MsgBean msgBean) {
        // Unlike the handlers that check boolShowLog, this handler logs every received message.
        Log.i(TAG, "(java) receiver from device: " + msgBean.toString());
        super.receiveMsgFromDevice(msgBean.getMsg());
    }

    @Override
    public void sendMsg(final SendMsgBean sendMsgBean) {
        Log.i(TAG, "(java) send to device: " + sendMsgBean.toString());
    }

    @Override
    protected void deviceResponse(DataBeanBase dataBeanBase) {
        Log.i(TAG, "(java) deviceResponse: " + dataBeanBase.toString());
        // Needs an InSettingsResponse from implInit, or this cast throws.
        if (inBaseResponse != null) {
            ((InSettingsResponse) inBaseResponse).settingDataResponse(dataBeanBase);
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
    public void settingResponse(DataBeanBase dataBeanBase) {
        Log.i(TAG, "(java) settingResponse: " + dataBeanBase.toString());
        if (inBaseResponse != null) {
            ((InSettingsResponse) inBaseResponse).settingConfigResponse(dataBeanBase);
        }
    }

    @Override
    public void settingRequest(EnSettingOption option, EnRequestMode mode, int... data) {
        byte[] command;
        // An explicit null becomes {0xFF}; a varargs call with no values is forwarded as an empty
        // array.
        if (data == null) {
            data = new int[] { 0xFF };
        }
        command = nativeLib.handleAppRequest(this, bzlOperateManager.getManuDataByMac(),
                EnFunctionType.SETTING.getFunctionType(), mode.getMode(), option.getCommandType(), data);
        sendCommand(command);
    }

    @Override
    public void settingRequest(EnSettingOption option, EnRequestMode mode, byte[] data) {
        // A null byte array sends nothing and reports nothing to the listener.
        if (data != null) {
            int[] dataInt = new int[data.length];
            for (int i = 0; i < data.length; i++) {
                // Widening keeps the sign: byte 0x7F gives 127, but byte 0x80 gives -128, not 128.
                // The native encoder therefore receives negative ints for bytes 0x80 to 0xFF.
                dataInt[i] = data[i];
            }
            settingRequest(option, mode, dataInt);
        }
    }

}
