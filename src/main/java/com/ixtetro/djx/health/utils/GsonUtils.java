package com.ixtetro.djx.health.utils;

/**
 * Json 工具：与 tuichat 的 GsonUtils 用同一个 Gson，写入和读出的 Json 格式一致
 */
public class GsonUtils {

    public static String toJsonString(Object object) {
        return com.tencent.qcloud.tuikit.tuichat.util.GsonUtils.toJsonString(object);
    }
}
