package com.app.bluetoothlibrary;

public class StringHelper {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static String bytesToHex(byte[] bytes) {
        return StringUtils.bytesToHex(bytes);
    }
}
