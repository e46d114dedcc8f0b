/*
 * Holds one V2TIMMessage and lets callers swap the SDK Message inside it.
 */
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.Message;

/**
 * 包装V2TIMMessage，可替换其内部的Message
 */
public class HealthV2TIMMessage {

    private V2TIMMessage v2TIMMessage;

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public void setV2TIMMessage(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public void setMessage(Message message) {
        // Does nothing when either the new Message or the wrapped V2TIMMessage is null, so
        // setV2TIMMessage must be called first.
        if (message != null && v2TIMMessage != null) {
            v2TIMMessage.setMessage(message);
        }
    }
}
