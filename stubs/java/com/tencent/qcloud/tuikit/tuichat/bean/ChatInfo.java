// Stand-in for TUIChat's com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo, with the app's online-medical flag.
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    public static final int TYPE_C2C = V2TIMConversation.V2TIM_C2C;

    private String id;
    private String chatName;
    private String faceUrl;
    private int type = TYPE_C2C;
    private boolean onlineMedical;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isOnlineMedical() {
        return onlineMedical;
    }

    public void setOnlineMedical(boolean onlineMedical) {
        this.onlineMedical = onlineMedical;
    }

    @Override
    public String toString() {
        return "ChatInfo{id=" + id + ", chatName=" + chatName + ", type=" + type + ", onlineMedical=" + onlineMedical + "}";
    }
}
