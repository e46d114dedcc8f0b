package com.app.bluetoothlibrary;

public class StringUtils {

    /**
     * 字节数组转十六进制字符串（大写，无分隔符）；null 得到空串。
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * 厂商数据前 6 个字节即设备 mac，转成 "AA:BB:CC:DD:EE:FF"；不足 6 个字节得到空串。
     */
    public static String hexToMacString(byte[] manufacturerData) {
        if (manufacturerData == null || manufacturerData.length < 6) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(String.format("%02X", manufacturerData[i] & 0xFF));
        }
        return sb.toString();
    }
}
