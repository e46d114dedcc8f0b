// Stand-in for TUIChat's com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter: keeps the shown messages of
// one one-to-one chat, loads its history, sends, and adds the messages that arrive for it.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;

import java.util.ArrayList;
import java.util.List;

public class C2CChatPresenter {
    private static final int PAGE_SIZE = 20;

    public interface MessageListView {
        void onMessagesChanged(List<TUIMessageBean> messages);
    }

    protected ChatProvider provider = new ChatProvider();
    protected ChatInfo chatInfo;
    protected final List<TUIMessageBean> loadedMessageList = new ArrayList<>();
    private MessageListView messageListView;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo != null && chatInfo.getId().equals(msg.getUserID())) {
                loadedMessageList.add(new TUIMessageBean(msg));
                notifyView();
            }
        }
    };

    public void initListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    public void removeListener() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public void setMessageListView(MessageListView messageListView) {
        this.messageListView = messageListView;
        notifyView();
    }

    public void loadMessage() {
        provider.loadC2CMessage(chatInfo.getId(), PAGE_SIZE, null, new IUIKitCallback<List<TUIMessageBean>>() {
            @Override
            public void onSuccess(List<TUIMessageBean> data) {
                loadedMessageList.clear();
                loadedMessageList.addAll(data);
                notifyView();
            }
        });
    }

    public void sendMessage(String text, IUIKitCallback<TUIMessageBean> callback) {
        provider.sendMessage(text, chatInfo, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {
                loadedMessageList.add(data);
                notifyView();
                callback.onSuccess(data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                callback.onError(module, errCode, errMsg);
            }
        });
    }

    private void notifyView() {
        if (messageListView != null) {
            messageListView.onMessagesChanged(new ArrayList<>(loadedMessageList));
        }
    }
}
