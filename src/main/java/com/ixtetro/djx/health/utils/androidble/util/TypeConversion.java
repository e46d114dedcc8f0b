package com.ixtetro.djx.health.utils.androidble.util;

import com.app.bluetoothlibrary.StringUtils;

import java.util.Arrays;

/**
 * 类型转换
 */
public class TypeConversion {

    /**
     * 字节数组前 len 个字节转十六进制字符串（大写）
     */
    public static String bytes2HexString(byte[] data, int len) {
        return StringUtils.bytesToHex(Arrays.copyOf(data, len));
    }
}
