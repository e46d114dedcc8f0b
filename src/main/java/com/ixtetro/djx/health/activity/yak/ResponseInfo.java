/*
 * Generic response body stored as a value set keyed by code, data and msg.
 */
package com.ixtetro.djx.health.activity.yak;

import lib.extend.model.EVal;

/**
 * 通用返回体
 */
public class ResponseInfo extends EVal<ResponseInfo.TResponseInfo> {
    public enum TResponseInfo {
        code,
        data,
        msg
    }
}
