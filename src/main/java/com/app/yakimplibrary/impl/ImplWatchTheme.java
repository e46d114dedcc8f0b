/*
 * Watch-theme handler. themeRequest passes the option, mode, a raw byte payload and extra int
 * values to the native theme encoder, then posts the resulting command for sending. Received bytes
 * are always logged and decoded through the base class. Decoded data reaches the app as theme data
 * through deviceResponse and as theme configuration through themeConfigResponse. implInit must be
 * called before themeRequest, which reads bzlOperateManager without a null check.
 */
package com.app.yakimplibrary.impl;

import android.util.Log;

import com.app.bluetoothlibrary.BzlOperateManager;
import com.app.bluetoothlibrary.MsgBean;
import com.app.bluetoothlibrary.SendMsgBean;
import com.app.yakimplibrary.InBaseResponse;
import com.app.yakimplibrary.InWatchThemeResponse;
import com.app.yakimplibrary.beans.DataBeanBase;
import com.app.yakimplibrary.beans.EnFunctionType;
import com.app.yakimplibrary.beans.theme.EnThemeOption;

/**
 * ImplWatchTheme: 表盘设置
 */
public class ImplWatchTheme extends ImplBase implements InEnWatchThemeOption {

    private static final String TAG = ImplWatchTheme.class.getSimpleName();

    public ImplWatchTheme() {
        // Registers this instance with the native library under the watch-theme function type; no
        // manager or listener exists yet at this point.
        nativeLib.initInFirstPlace(this, EnFunctionType.WATCH_THEME.getFunctionType());
    }

    @Override
    public void receiveMsg(MsgBean msgBean) {
        Log.i(TAG, "(java) receiver from device: " + msgBean.toString());
        super.receiveMsgFromDevice(msgBean.getMsg());
    }

    @Override
    protected void sendCommand(byte[] msg) {
        super.sendCommand(msg);
    }

    @Override
    public void sendMsg(final SendMsgBean sendMsgBean) {
        Log.i(TAG, "(java) send to device: " + sendMsgBean.toString());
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
        // Requires an InWatchThemeResponse from implInit; any other response type fails this cast.
        if (inBaseResponse != null) {
            ((InWatchThemeResponse) inBaseResponse).themeDataResponse(dataBeanBase);
        }
    }

    @Override
    public void themeConfigResponse(DataBeanBase dataBeanBase) {
        Log.i(TAG, "(java) settingResponse: " + dataBeanBase.toString());
        if (inBaseResponse != null) {
            ((InWatchThemeResponse) inBaseResponse).themeConfigResponse(dataBeanBase);
        }
    }

    @Override
    public void themeRequest(EnThemeOption option, EnRequestMode mode, byte[] injectData, int... data) {
        byte[] command;
        // Only the byte payload gets a default: a null becomes an empty array. data has no 0xFF
        // fallback, and an explicit null is passed to the native call unchanged.
        if (injectData == null) {
            injectData = new byte[]{};
        }
        command = nativeLib.handleWatchThemeRequest(this, bzlOperateManager.getManuDataByMac(),
                EnFunctionType.WATCH_THEME.getFunctionType(), mode.getMode(), option.getCommandType(), injectData, data);
        sendCommand(command);
    }

}
