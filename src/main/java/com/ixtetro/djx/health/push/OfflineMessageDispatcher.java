package com.ixtetro.djx.health.push;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.tencent.qcloud.tuikit.tuichat.util.GsonUtils;

import lib.extend.LogMgr;

/**
 * 解析推送附带的 ext：{"entity":{...}}
 */
public class OfflineMessageDispatcher {
    private static final String TAG = "OfflineMessageDispatcher";

    /**
     * @return ext 中的离线消息；ext 为空或无法解析时返回 null
     */
    public static OfflineMessageBean getOfflineMessageBeanFromContainer(String ext) {
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        try {
            OfflineMessageContainerBean container = GsonUtils.getGson().fromJson(ext, OfflineMessageContainerBean.class);
            return container == null ? null : container.entity;
        } catch (JsonParseException e) {
            LogMgr.e(TAG, "offline push ext cannot be parsed: " + ext);
            return null;
        }
    }
}
