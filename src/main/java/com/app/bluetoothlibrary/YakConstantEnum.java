package com.app.bluetoothlibrary;

import java.util.UUID;

/**
 * Yak 设备的服务与特征 UUID（服务、写、通知）。updateConfig 记下连接时传入的 uuid 配置名；
 * 目前只有这一套 UUID，任何配置名都用它。
 */
public final class YakConstantEnum {
    public static UUID YAK_SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static UUID YAK_WRITE_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static UUID YAK_NOTIFY_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");

    /**
     * 最近一次连接用的 uuid 配置名
     */
    public static String yakConfig = "";

    private YakConstantEnum() {
    }

    public static void updateConfig(String config) {
        yakConfig = config == null ? "" : config;
    }
}
