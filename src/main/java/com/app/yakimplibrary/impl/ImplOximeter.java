/*
 * Oximeter handler. Unlike the other handlers, it builds commands with a separate
 * NativeLibOximeter and never calls initInFirstPlace on the shared native library. oxRequest maps
 * the option's enum type to a module number and posts the encoded command. Received bytes go both
 * to the base decoding path and, with this instance, to the oximeter library. cleaCache empties
 * the oximeter library's data list.
 */
package com.app.yakimplibrary.impl;

import android.util.Log;

import com.app.bluetoothlibrary.BzlOperateManager;
import com.app.bluetoothlibrary.MsgBean;
import com.app.bluetoothlibrary.SendMsgBean;
import com.app.yakimplibrary.InBaseResponse;
import com.app.yakimplibrary.InOximeterResponse;
import com.app.yakimplibrary.NativeLibOximeter;
import com.app.yakimplibrary.beans.DataBeanBase;
import com.app.yakimplibrary.beans.oximeter.data.EnOxDataOptions;
import com.app.yakimplibrary.beans.oximeter.oxsetting.EnOxSettingOptions;
import com.app.yakimplibrary.beans.oximeter.system.EnSystemOptions;

/**
 * ImplOximeter：血氧仪
 */
public class ImplOximeter extends ImplBase implements InOximeterOption {

    private final String TAG = ImplOximeter.class.getSimpleName();

    private NativeLibOximeter nativeLibOximeter;

    public ImplOximeter() {
        nativeLibOximeter = new NativeLibOximeter();
    }

    @Override
    public void sendMsg(SendMsgBean sendMsgBean) {
        Log.i(TAG, "(java) send to device: " + sendMsgBean.toString());
    }

    @Override
    public void receiveMsg(MsgBean msgBean) {
        // The base call only queues decoding on the main Handler. The oximeter library below
        // processes the same bytes immediately, on the calling thread.
        super.receiveMsgFromDevice(msgBean.getMsg());
        if (boolShowLog) {
            Log.i(TAG, "(java) receiver from device: " + msgBean.toString());
        }
        nativeLibOximeter.handOximeterDeviceResponse(this, msgBean.getMsg());
    }

    @Override
    protected void sendCommand(byte[] msg) {
        super.sendCommand(msg);
    }

    @Override
    public void onResponse(int code) {
        Log.i(TAG, "(java) onResponse: " + code);
        if (inBaseResponse != null) {
            inBaseResponse.onSendResponse(code);
        }
    }

    public ImplBase implInit(BzlOperateManager bzlOperateManager, InBaseResponse baseResponse) {
        intConfig(bzlOperateManager, baseResponse);
        return this;
    }

    @Override
    protected void deviceResponse(DataBeanBase dataBeanBase) {
        Log.i(TAG, "(java) deviceResponse: " + dataBeanBase.toString());
        if (inBaseResponse != null) {
            ((InOximeterResponse) inBaseResponse).oxDataResponse(dataBeanBase);
        }
    }

    @Override
    public void oxRequest(Object module, EnRequestMode mode, int data) {
        // Both codes stay -1 when module is none of the three option enums, and that -1 pair is
        // still encoded and sent.
        int typeModule = -1;

        int typeCommon = -1;

        // 模块: 0 系统, 1 血氧设置, 2 血氧数据
        if (module instanceof EnSystemOptions) {
            // Example: an EnOxSettingOptions value gives module 1 with that value's command type;
            // system options give 0 and data options give 2.
            typeCommon = ((EnSystemOptions) module).getCommandType();
            typeModule = 0;
        } else if (module instanceof EnOxSettingOptions) {
            typeCommon = ((EnOxSettingOptions) module).getCommandType();
            typeModule = 1;
        } else if (module instanceof EnOxDataOptions) {
            typeCommon = ((EnOxDataOptions) module).getCommandType();
            typeModule = 2;
        }

        // Nothing here reads bzlOperateManager, so this does not throw before implInit. Sending
        // still does nothing until implInit sets the manager.
        sendCommand(nativeLibOximeter.handleOximeterRequest(this, typeModule, mode.getMode(), typeCommon, data));
    }

    @Override
    public void oxResponse(DataBeanBase dataBeanBase) {
        Log.i(TAG, "(java) controlResponse: " + dataBeanBase.toString());
        if (inBaseResponse != null) {
            ((InOximeterResponse) inBaseResponse).oxReadResponse(dataBeanBase);
        }
    }

    public void cleaCache() {
        nativeLibOximeter.clearDataList();
    }

}
