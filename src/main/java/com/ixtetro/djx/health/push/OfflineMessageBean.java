package com.ixtetro.djx.health.push;

/**
 * 离线消息内容（推送附带的 ext 中的 entity）
 */
public class OfflineMessageBean {
    /**
     * 1: 打开会话
     */
    public int action;
    /**
     * 发送方 id
     */
    public String sender;
    /**
     * 发送方昵称
     */
    public String nickname;
    /**
     * 会话类型：1 单聊，2 群聊
     */
    public int chatType;
}
