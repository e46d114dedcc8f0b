// Stand-in for the Tencent IM SDK message com.tencent.imsdk.v2.V2TIMMessage: a view over the internal Message,
// which HealthV2TIMMessage may replace through the package-private setMessage.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.CustomElement;
import com.tencent.imsdk.message.Message;
import com.tencent.imsdk.message.MessageBaseElement;
import com.tencent.imsdk.message.TextElement;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private Message message = new Message();

    Message getMessage() {
        return message;
    }

    void setMessage(Message message) {
        this.message = message;
    }

    public String getMsgID() {
        return message.getMsgID();
    }

    /** Server time in seconds. */
    public long getTimestamp() {
        return message.getServerTime();
    }

    public String getSender() {
        return message.getSenderUserID();
    }

    public String getNickName() {
        return message.getNickName();
    }

    /** The other party of a one-to-one message, seen from the logged-in user. */
    public String getUserID() {
        return isSelf() ? message.getReceiverUserID() : message.getSenderUserID();
    }

    public boolean isSelf() {
        String self = V2TIMManager.getInstance().getLoginUser();
        return self != null && self.equals(message.getSenderUserID());
    }

    public int getElemType() {
        MessageBaseElement e = firstElement();
        return e == null ? V2TIM_ELEM_TYPE_NONE : e.getElementType();
    }

    public V2TIMTextElem getTextElem() {
        MessageBaseElement e = firstElement();
        return e instanceof TextElement ? new V2TIMTextElem(((TextElement) e).getTextContent()) : null;
    }

    public V2TIMCustomElem getCustomElem() {
        MessageBaseElement e = firstElement();
        return e instanceof CustomElement ? new V2TIMCustomElem(((CustomElement) e).getData()) : null;
    }

    private MessageBaseElement firstElement() {
        return message.getMessageBaseElements().isEmpty() ? null : message.getMessageBaseElements().get(0);
    }
}
