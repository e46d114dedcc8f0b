package com.ixtetro.djx.health.chat.presenter;

import com.ixtetro.djx.health.chat.model.HealthChatProvider;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

/**
 * 健康单聊：消息经由 HealthChatProvider 收发和加载
 */
public class HealthC2CChatPresenter extends C2CChatPresenter {
    private boolean isOnlineMedical;

    public void setProvider(HealthChatProvider provider) {
        this.provider = provider;
    }

    /**
     * @param isOnlineMedical 是否在线问诊
     */
    public void setOnlineMedical(boolean isOnlineMedical) {
        this.isOnlineMedical = isOnlineMedical;
    }
}
