package com.ixtetro.djx.health.chat.model;

import lib.extend.model.EVal;

/**
 * 获取IM聊天记录的请求参数
 */
public class GetChatInfoParam extends EVal<GetChatInfoParam.TGetChatInfoParam> {

    public enum TGetChatInfoParam {
        /**
         * 发送方
         */
        fromId,
        /**
         * 接收方
         */
        toId,
        /**
         * 1: 在线问诊 2: 普通单聊
         */
        type,
        /**
         * 页码
         */
        pn,
        /**
         * 每页条数
         */
        ps
    }
}
