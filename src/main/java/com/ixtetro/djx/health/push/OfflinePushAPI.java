package com.ixtetro.djx.health.push;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonParseException;
import com.ixtetro.djx.health.MyApplication;
import com.ixtetro.djx.health.model.SpeakContentInfo;
import com.ixtetro.djx.health.service.AliTtsService;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.util.GsonUtils;

import java.nio.charset.StandardCharsets;

import lib.extend.LogMgr;
import lib.extend.util.TextUtil;

/**
 * 离线推送注册、通知点击回调与在线通知事件
 */
public class OfflinePushAPI {
    private static final String TAG = "OfflinePushAPI";

    /**
     * 通知点击的本地广播，extra "ext" 为推送附带的离线消息
     */
    public static final String ACTION_NOTIFICATION_CLICK = "com.ixtetro.djx.health.push.NOTIFICATION_CLICK";

    /**
     * 手动注册离线推送：本应用未接入厂商推送通道，只记录注册
     */
    public void registerPush(Context context) {
        LogMgr.i(TAG, "registerPush: no vendor push channel in this build, " + context.getPackageName());
    }

    /**
     * 通知点击回调方式 1：由应用注册的接收器处理点击
     */
    public void registerNotifyEvent() {
        registerNotificationReceiver(MyApplication.getApplication(), new OfflinePushLocalReceiver());
    }

    /**
     * 通知点击回调方式 2：注册本地广播接收器
     */
    public void registerNotificationReceiver(Context context, OfflinePushLocalReceiver receiver) {
        IntentFilter filter = new IntentFilter(ACTION_NOTIFICATION_CLICK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * 在线通知事件：在线收到的语音提醒消息（自定义消息，内容为 SpeakContentInfo）交给 AliTtsService 播报
     */
    public void registerOnlineNotifyEvent() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if (msg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    return;
                }
                String content = new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8);
                SpeakContentInfo info;
                try {
                    info = GsonUtils.getGson().fromJson(content, SpeakContentInfo.class);
                } catch (JsonParseException e) {
                    LogMgr.e(TAG, "custom message is not a speak content: " + content);
                    return;
                }
                if (info == null || TextUtil.isEmpty(info.questionText)) {
                    return;
                }
                Context context = MyApplication.getApplication();
                Intent intent = new Intent(context, AliTtsService.class);
                intent.putExtra("chatId", msg.getSender());
                intent.putExtra("messageContent", content);
                ContextCompat.startForegroundService(context, intent);
            }
        });
    }
}
