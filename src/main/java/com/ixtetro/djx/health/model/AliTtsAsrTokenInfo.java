/*
 * Declares the keys of an EVal record that carries a token together with its expiry time.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;

/**
 * 阿里TTS ASR Token信息
 */
public class AliTtsAsrTokenInfo extends EVal<AliTtsAsrTokenInfo.TAliTtsAsrTokenInfo> {

    /**
     * Only two keys exist, so any other data put on this record has no enum name.
     */
    public enum TAliTtsAsrTokenInfo {

        /**
         * token
         */
        token,
        /**
         * 过期时间
         */
        expireTime;
    }
}
