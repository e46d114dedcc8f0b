package com.ixtetro.djx.health.chat.model;

import com.ixtetro.djx.health.chat.interfaces.ILoadHealthMessage;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;

import java.util.List;

/**
 * 聊天数据：单聊记录从 IM 拉取，或（setGetHistoryFromSelfServer(true) 时）交给 ILoadHealthMessage 从自己服务器拉取
 */
public class HealthChatProvider extends ChatProvider {
    private final ILoadHealthMessage loadHealthMessage;
    private boolean getHistoryFromSelfServer;

    public HealthChatProvider(ILoadHealthMessage loadHealthMessage) {
        this.loadHealthMessage = loadHealthMessage;
    }

    public void setGetHistoryFromSelfServer(boolean getHistoryFromSelfServer) {
        this.getHistoryFromSelfServer = getHistoryFromSelfServer;
    }

    @Override
    public void loadC2CMessage(String chatId, int count, TUIMessageBean lastMessage, IUIKitCallback<List<TUIMessageBean>> callback) {
        if (getHistoryFromSelfServer) {
            loadHealthMessage.loadHealthC2CMessage(chatId, count, lastMessage, callback);
        } else {
            super.loadC2CMessage(chatId, count, lastMessage, callback);
        }
    }
}
