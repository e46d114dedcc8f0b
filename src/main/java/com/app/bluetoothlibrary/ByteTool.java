package com.app.bluetoothlibrary;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ByteTool {
    private static final String TAG = "ByteTool";

    /**
     * Long values pass through JSON to become Integers, then only the low 8 bits are kept: 300
     * becomes 44. An empty list gives an empty array.
     */
    public static byte[] listToByte(List<Long> list) {
        String jsNew = GsonUtils.beanToString(list);
        // 转换为 gson
        Log.i(TAG, "gson convert: " + jsNew);
        List<Integer> convertedList = GsonUtils.stringToList(jsNew, Integer.class);
        Log.i(TAG, "gson convert list: " + convertedList.size() + " " + convertedList);

        int len;
        byte[] data;
        if (list.isEmpty()) {
            return new byte[0];
        } else {
            len = list.size();
            data = new byte[len];
            for (int i = 0; i < len; i++) {
                data[i] = (byte) (convertedList.get(i) & 0xff);
            }
            return data;
        }
    }

    /**
     * Big-endian: 0x01020304 gives {1, 2, 3, 4}.
     */
    public static byte[] intToBytes(int n) {
        byte[] b = new byte[4];
        b[0] = (byte) ( (n >> 24) & 0xff);
        b[1] = (byte) ((n >> 16) & 0xff);
        b[2] = (byte) ((n >> 8) & 0xff);
        b[3] = (byte) (n  & 0xff);
        return b;
    }


    /**
     * Bytes are read as unsigned: (byte) 0xF0 becomes 240, not -16.
     */
    public static List<Long> byteArrayToList(byte[] byteArray) {
        List<Long> longList = new ArrayList<>();
        for (byte value : byteArray) {
            longList.add(Long.parseLong(Integer.valueOf(value & 0xFF).toString()));
        }
        return longList;
    }

    /**
     * byte1 comes first, then byte2; neither may be null.
     */
    public static byte[] mergeByteArray(byte[] byte1, byte[] byte2) {
        byte[] byte3 = new byte[byte1.length + byte2.length];
        System.arraycopy(byte1, 0, byte3, 0, byte1.length);
        System.arraycopy(byte2, 0, byte3, byte1.length, byte2.length);
        return byte3;
    }

}
