// Stand-in for the Tencent IM SDK's internal message model (com.tencent.imsdk.message.Message): the fields
// the in-process IM stand-in keeps for one message. Field names match those of HealthMessage, which copies
// them here by name through Gson.
package com.tencent.imsdk.message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Message implements Serializable {
    private String msgID = "";
    private long serverTime;
    private String senderUserID;
    private String receiverUserID;
    private String nickName;
    private String faceUrl;
    private List<MessageBaseElement> messageBaseElements = new ArrayList<>();

    public String getMsgID() {
        return msgID;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public String getSenderUserID() {
        return senderUserID;
    }

    public void setSenderUserID(String senderUserID) {
        this.senderUserID = senderUserID;
    }

    public String getReceiverUserID() {
        return receiverUserID;
    }

    public void setReceiverUserID(String receiverUserID) {
        this.receiverUserID = receiverUserID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public List<MessageBaseElement> getMessageBaseElements() {
        return messageBaseElements;
    }
}
