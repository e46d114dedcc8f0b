package com.ixtetro.djx.health.chat.interfaces;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.List;

/**
 * 从自己服务器加载单聊记录
 */
public interface ILoadHealthMessage {
    /**
     * @param conversation 会话对方的 id
     * @param id           要加载的条数
     * @param bean         已显示的最早一条消息，为空时从最新开始
     * @param callback     加载结果
     */
    void loadHealthC2CMessage(String conversation, int id, TUIMessageBean bean, IUIKitCallback<List<TUIMessageBean>> callback);
}
