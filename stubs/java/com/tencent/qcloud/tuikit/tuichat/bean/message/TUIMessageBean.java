// Stand-in for TUIChat's com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean: one shown message.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

public class TUIMessageBean {
    private final V2TIMMessage v2TIMMessage;

    public TUIMessageBean(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public boolean isSelf() {
        return v2TIMMessage.isSelf();
    }

    public String getSender() {
        return v2TIMMessage.getSender();
    }

    public String getNickName() {
        return v2TIMMessage.getNickName();
    }

    /** The text shown for the message: its text, or its custom data as UTF-8. */
    public String getExtra() {
        if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            return v2TIMMessage.getTextElem().getText();
        }
        if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return new String(v2TIMMessage.getCustomElem().getData(), StandardCharsets.UTF_8);
        }
        return "";
    }
}
