/*
 * Mutable holder for message fields that builds an SDK Message through Gson. Callers fill it with
 * the setters, and convertTo then writes every field to JSON and reads that JSON back as a
 * Message. A value only carries over where its JSON key matches a field Message can read. No
 * getters exist, so convertTo is the only way its state is read.
 */
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.Message;
import com.tencent.imsdk.message.MessageAtInfo;
import com.tencent.imsdk.message.MessageBaseElement;
import com.tencent.qcloud.tuikit.tuichat.util.GsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息包装类
 */
public class HealthMessage implements Serializable {

    /**
     * Starts empty rather than null, so an unset ID still reaches Message as a string.
     */
    private String msgID = "";
    private int messageType;
    private long clientTime;
    private long serverTime;
    private String senderUserID;
    private long senderTinyID;
    private String receiverUserID;
    private long receiverTinyID;
    private String nickName;
    private String friendRemark;
    private String faceUrl;
    private String nameCard;
    private String groupID;
    private boolean isForward;
    /**
     * Goes into the JSON as true unless setMessageSender(false) is called.
     */
    private boolean isMessageSender = true;
    private boolean isSelfRead;
    private boolean isPeerRead;
    private boolean receiptPeerRead;
    private long random;
    private long seq;
    /**
     * Stays -1 unless set, and that is the value Message receives.
     */
    private int lifeTime = -1;
    private int messageStatus;
    private int priority;
    private int localCustomNumber;
    private String localCustomString;
    private int platform;
    private boolean excludedFromUnreadCount = false;
    private boolean excludedFromLastMessage = false;
    private long revokerTinyID;
    private String revokerUserID;
    /**
     * No setter writes these lists, so they always reach Message as empty arrays.
     */
    private List<MessageBaseElement> messageBaseElements = new ArrayList<>();

    private List<MessageAtInfo> messageGroupAtInfoList = new ArrayList<>();

    // 群定向消息
    private List<String> targetGroupMemberList = new ArrayList<>();

    // 消息已读回执
    private boolean needReadReceipt = false;
    private boolean hasSentReceipt = false;
    /**
     * The read count starts at 0 while the unread count starts at -1, so an unread count that was
     * never set reaches Message as -1, not 0.
     */
    private int receiptReadCount = 0;
    private int receiptUnreadCount = -1;
    private boolean supportMessageExtension = false;
    private long messageVersion;
    // 群直播标记
    private boolean isBroadcastMessage = false;

    /**
     * All fields keep their declared defaults until a setter changes them.
     */
    public HealthMessage() {

    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setClientTime(long clientTime) {
        this.clientTime = clientTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setSenderUserID(String senderUserID) {
        this.senderUserID = senderUserID;
    }

    public void setSenderTinyID(long senderTinyID) {
        this.senderTinyID = senderTinyID;
    }

    public void setReceiverUserID(String receiverUserID) {
        this.receiverUserID = receiverUserID;
    }

    public void setReceiverTinyID(long receiverTinyID) {
        this.receiverTinyID = receiverTinyID;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setNameCard(String nameCard) {
        this.nameCard = nameCard;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    /**
     * Gson works on fields, not setters, so the JSON key comes from the field isForward. The same
     * holds for setMessageSender, setSelfRead, setPeerRead and setBroadcastMessage.
     */
    public void setForward(boolean forward) {
        isForward = forward;
    }

    public void setMessageSender(boolean messageSender) {
        isMessageSender = messageSender;
    }

    public void setSelfRead(boolean selfRead) {
        isSelfRead = selfRead;
    }

    public void setPeerRead(boolean peerRead) {
        isPeerRead = peerRead;
    }

    public void setReceiptPeerRead(boolean receiptPeerRead) {
        this.receiptPeerRead = receiptPeerRead;
    }

    public void setRandom(long random) {
        this.random = random;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public void setLifeTime(int lifeTime) {
        this.lifeTime = lifeTime;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setLocalCustomNumber(int localCustomNumber) {
        this.localCustomNumber = localCustomNumber;
    }

    public void setLocalCustomString(String localCustomString) {
        this.localCustomString = localCustomString;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setExcludedFromUnreadCount(boolean excludedFromUnreadCount) {
        this.excludedFromUnreadCount = excludedFromUnreadCount;
    }

    public void setExcludedFromLastMessage(boolean excludedFromLastMessage) {
        this.excludedFromLastMessage = excludedFromLastMessage;
    }

    public void setRevokerTinyID(long revokerTinyID) {
        this.revokerTinyID = revokerTinyID;
    }

    public void setRevokerUserID(String revokerUserID) {
        this.revokerUserID = revokerUserID;
    }

    public void setNeedReadReceipt(boolean needReadReceipt) {
        this.needReadReceipt = needReadReceipt;
    }

    public void setHasSentReceipt(boolean hasSentReceipt) {
        this.hasSentReceipt = hasSentReceipt;
    }

    public void setReceiptReadCount(int receiptReadCount) {
        this.receiptReadCount = receiptReadCount;
    }

    public void setReceiptUnreadCount(int receiptUnreadCount) {
        this.receiptUnreadCount = receiptUnreadCount;
    }

    public void setSupportMessageExtension(boolean supportMessageExtension) {
        this.supportMessageExtension = supportMessageExtension;
    }

    public void setMessageVersion(long messageVersion) {
        this.messageVersion = messageVersion;
    }

    public void setBroadcastMessage(boolean broadcastMessage) {
        isBroadcastMessage = broadcastMessage;
    }

    /**
     * Round-trips through JSON instead of copying fields one by one. For example, after
     * setMsgID("a") and setSeq(5) the JSON holds msgID "a" and seq 5, and the new Message gets
     * them only if it has fields Gson maps to those keys. Keys that Message lacks are ignored, and
     * its fields with no key here keep the values they get when Gson constructs the object.
     */
    public Message convertTo() {
        // Each call builds a fresh JSON string and a fresh Message, so later setter calls do not
        // change a Message already returned.
        String gsonString = GsonUtils.getGson().toJson(this);
        return GsonUtils.getGson().fromJson(gsonString, Message.class);
    }
}
