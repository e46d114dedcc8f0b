/*
 * Data-sync handler. dataRequest asks the native library for a sync command, posts it for sending,
 * and tells the app that the request has started. Each decoded reply is delivered to the app and
 * then ends the request. Incoming device bytes go through the shared base decoding path, and
 * parseSleepA4 decodes a given sleep block directly with the native library.
 */
package com.app.yakimplibrary.impl;

import android.util.Log;

import com.app.bluetoothlibrary.BzlOperateManager;
import com.app.bluetoothlibrary.MsgBean;
import com.app.bluetoothlibrary.SendMsgBean;
import com.app.yakimplibrary.InBaseResponse;
import com.app.yakimplibrary.InDataSyncResponse;
import com.app.yakimplibrary.beans.DataBeanBase;
import com.app.yakimplibrary.beans.EnFunctionType;
import com.app.yakimplibrary.beans.datasync.EnDataSyncOption;
import com.app.yakimplibrary.beans.sleep.SleepBeanA4;

/**
 * ImplDataSync:同步数据
 */
public class ImplDataSync extends ImplBase implements InDataSyncOption {

    private static final String TAG = ImplDataSync.class.getSimpleName();

    public ImplDataSync() {
        nativeLib.initInFirstPlace(this, EnFunctionType.DATA_SYNC.getFunctionType());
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
    public void deviceResponse(DataBeanBase dataBeanBase) {
        Log.i(TAG, "(java) deviceResponse: " + dataBeanBase.toString());
        // requestEnd follows every dataSyncResponse, so a request that yields several replies
        // signals its end several times.
        if (inBaseResponse != null) {
            ((InDataSyncResponse) inBaseResponse).dataSyncResponse(dataBeanBase);
            ((InDataSyncResponse) inBaseResponse).requestEnd();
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
    public void dataRequest(EnDataSyncOption option, EnRequestMode mode, int... data) {
        byte[] command;
        // An explicit null becomes {0xFF}; a varargs call with no values is sent as an empty
        // array.
        if (data == null) {
            data = new int[] { 0xFF };
        }
        command = nativeLib.handleAppRequest(this, bzlOperateManager.getManuDataByMac(),
                EnFunctionType.DATA_SYNC.getFunctionType(), mode.getMode(), option.getCommandType(), data);
        sendCommand(command);
        // sendCommand only queues the write on the main Handler. When dataRequest is called on the
        // main thread, requestStart therefore fires before the command reaches the manager.
        if (inBaseResponse != null) {
            ((InDataSyncResponse) inBaseResponse).requestStart();
        }
    }

    /**
     * This uses neither bzlOperateManager nor inBaseResponse, so it works without implInit and
     * does not notify the listener.
     */
    public SleepBeanA4 parseSleepA4(byte[] injectDataA4) {
        return nativeLib.parseSleepData(injectDataA4);
    }

}
