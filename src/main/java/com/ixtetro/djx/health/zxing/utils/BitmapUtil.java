/*
 * Reads a QR code from a still image using ZXing alone. The path overload decodes the file into a
 * bitmap and delegates. The bitmap overload copies its ARGB pixels into an RGB luminance source,
 * binarizes it with HybridBinarizer and runs a QRCodeReader, returning the text or null.
 */
package com.ixtetro.djx.health.zxing.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

public class BitmapUtil {

    /**
     * Returns null when the path does not point to an image BitmapFactory can decode, because
     * decodeFile returns null then.
     */
    public static String parseQRcode(String urls) {
        //转换成bitmap
        Bitmap bitmap = BitmapFactory.decodeFile(urls, null);
        if (bitmap == null) {
            return null;
        }
        return  parseQRcode(bitmap);
    }

    /**
     * Copies the whole image into an int array, so a 1000 by 800 bitmap needs 800,000 entries.
     * Returns null when no QR code is found or it fails the checksum or format checks, and other
     * runtime exceptions propagate.
     */
    public static String parseQRcode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        //2.第一步，源图像的宽与高，乘积作为数组的长度
        int[] pixels = new int[width * height];
        //3.第二步：通过bitmap获取图像的ARGB值，不能直接从图像文件中去获取ARGB的值；传递数组
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        //4.准备二维码扫描时用到的参数
        QRCodeReader reader = new QRCodeReader();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes the reader spend more effort searching, and CHARACTER_SET has byte
        // segments decoded as UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        //由宽度、高度和像素数组构建亮度数据源
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        final BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));


        try {
            //5.解析图片二维码。
            Result result = reader.decode(binaryBitmap, hints);
            //6.返回解析出的文本
            return result.getText();

        } catch (NotFoundException e) {
            Log.i("BitmapUtil", "" + e.toString());
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }

        return null;
    }

}
