package com.ixtetro.djx.health.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixtetro.djx.health.utils.TUIUtils;

import lib.extend.LogMgr;

/**
 * 通知点击的本地广播：取出推送附带的 ext，交给 TUIUtils.handleOfflinePush 打开对应会话
 */
public class OfflinePushLocalReceiver extends BroadcastReceiver {
    private static final String TAG = "OfflinePushLocalReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String ext = intent.getStringExtra("ext");
        LogMgr.i(TAG, "notification clicked, ext: " + ext);
        TUIUtils.handleOfflinePush(ext, result -> LogMgr.i(TAG, "offline push handled: " + result));
    }
}
