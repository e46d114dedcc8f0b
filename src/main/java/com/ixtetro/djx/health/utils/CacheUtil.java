package com.ixtetro.djx.health.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import lib.extend.AppEx;

/**
 * 缓存目录
 */
public class CacheUtil {

    /**
     * 网络图片的缓存目录
     */
    public static String getBmpCacheDir() {
        Context ct = AppEx.ct();
        File dir = ct.getExternalCacheDir();
        if (dir == null) {
            dir = ct.getCacheDir();
        }
        return new File(dir, "bmp").getAbsolutePath();
    }

    /**
     * 拍照用的图片文件，位于 res/xml/file_paths 声明的目录中（FileProvider 可共享）
     */
    public static File createImageFile(Context context) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", dir);
    }
}
