// Stand-in for TUIChat's data access com.tencent.qcloud.tuikit.tuichat.model.ChatProvider: one-to-one history and
// sending, through the IM SDK stand-in.
package com.tencent.qcloud.tuikit.tuichat.model;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.ArrayList;
import java.util.List;

public class ChatProvider {
    private static final String MODULE = "TUIChat";

    /** Up to count messages with chatId before lastMessage (or the latest), oldest first. */
    public void loadC2CMessage(String chatId, int count, TUIMessageBean lastMessage, IUIKitCallback<List<TUIMessageBean>> callback) {
        V2TIMMessage last = lastMessage == null ? null : lastMessage.getV2TIMMessage();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatId, count, last, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<TUIMessageBean> beans = new ArrayList<>();
                for (int i = messages.size() - 1; i >= 0; i--) {
                    beans.add(new TUIMessageBean(messages.get(i)));
                }
                callback.onSuccess(beans);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    public void sendMessage(String text, ChatInfo chatInfo, IUIKitCallback<TUIMessageBean> callback) {
        V2TIMManager.getInstance().sendC2CTextMessage(text, chatInfo.getId(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                callback.onSuccess(new TUIMessageBean(message));
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }
}
