/*
 * Byte-array helpers. The two concat overloads add up the input lengths, allocate one result array
 * and copy each input into it in order. readFileToByteArray and writeAndFlush move a whole file
 * into or out of a byte array. The file helpers print or log failures and return null or nothing
 * instead of throwing, so callers must check the result. None of the methods keep state between
 * calls.
 */
package com.app.yakimplibrary.beans.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;

public class ByteArrayUtils {

    private static final String TAG = ByteArrayUtils.class.getSimpleName();

    /**
     * 合并多个字节数组
     *
     * @param raw 要合并的数组
     * @return 合并后的数组
     */
    public static byte[] concat(byte[]... raw) {
        // Two passes: the first sums the lengths so the result is allocated exactly once. For
        // example, {1,2} and {3} give sum 3 and result {1,2,3}. Every element must be non-null,
        // because item.length is read without a check. An empty argument list yields a zero-length
        // array.
        int sum = 0;
        for (byte[] item : raw) {
            sum += item.length;
        }
        byte[] all = new byte[sum];
        int index = 0;
        byte[] next;
        for (byte[] aRaw : raw) {
            next = aRaw;
            System.arraycopy(next, 0, all, index, next.length);
            index += next.length;
        }
        return all;
    }

    /**
     * 合并多个字节数组
     *
     * @param raw 要合并的数组
     * @return 合并后的数组
     */
    public static byte[] concat(List<byte[]> raw) {
        int sum = 0;
        for (byte[] item : raw) {
            // Unlike the varargs overload, null entries are skipped in both passes, so [a, null,
            // b] gives the same result as [a, b].
            if (item == null) {
                continue;
            }
            sum += item.length;
        }
        byte[] all = new byte[sum];
        int index = 0;
        byte[] next;
        for (byte[] aRaw : raw) {
            next = aRaw;
            if (next == null) {
                continue;
            }
            System.arraycopy(next, 0, all, index, next.length);
            index += next.length;
        }
        return all;
    }

    /**
     * 从文件中获取二进制数据.
     *
     * @param filePath 文件路径
     * @return 读取到的数据
     */
    public static byte[] readFileToByteArray(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            Log.e(TAG, "File doesn't exist!");
            return null;
        }
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            FileChannel fileChannel = fileInputStream.getChannel();
            // An empty file returns null rather than a zero-length array, just like the
            // missing-file case, so callers cannot tell the two apart by the result.
            if (fileChannel.size() == 0) {
                Log.d(TAG, "The FileInputStream has no content!");
                return null;
            }
            int length = fileInputStream.available();
            byte[] buffer = new byte[length];
            fileInputStream.read(buffer);
            return buffer;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * 写入数据并刷新
     *
     * @param filePath 文件路径
     * @param buffer   数据
     */
    public static void writeAndFlush(String filePath, byte[] buffer) {
        FileOutputStream fileOutputStream = null;
        try {
            // Opening with FileOutputStream(path) truncates any existing file, so the buffer
            // replaces its content rather than being appended.
            fileOutputStream = new FileOutputStream(filePath);
            FileChannel fileChannel = fileOutputStream.getChannel();
            fileChannel.write(ByteBuffer.wrap(buffer));
            // force(true) makes the channel write both content and file metadata to the storage
            // device before returning.
            fileChannel.force(true);
            fileChannel.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
