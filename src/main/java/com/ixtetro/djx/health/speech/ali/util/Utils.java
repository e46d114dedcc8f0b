package com.ixtetro.djx.health.speech.ali.util;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 语音合成工具
 */
public class Utils {
    /**
     * 设备标识：由设备型号信息算出，同一台设备不变
     */
    public static String getDeviceId() {
        String info = Build.BRAND + Build.MODEL + Build.DEVICE + Build.BOARD + Build.HARDWARE;
        return UUID.nameUUIDFromBytes(info.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
