/*
 * Declares the keys of a reply message record. It carries a root id for one device interaction, a
 * sub id, a sequence number, question text, a type and a process type, with the same names as
 * SpeakContentInfo's fields.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;

/**
 * 发送AI回复的信息
 */
public class ReplyMsgInfo extends EVal<ReplyMsgInfo.TReplyMsgInfo> {


    /**
     * id groups a whole interaction, while subId and sequence order the parts within it.
     */
    public enum TReplyMsgInfo {

        /**
         * 根id(单次设备交互)
         */
        id,
        /**
         * 子id
         */
        subId,
        /**
         * 序号
         */
        sequence,
        /**
         * 文字
         */
        questionText,
        /**
         * 类型
         */
        type,
        /**
         * processType
         */
        processType;
    }
}
