package com.ixtetro.djx.health.speech.baidu.tts.util;

import android.content.Context;

import java.io.File;

/**
 * 合成用的临时目录
 */
public class FileUtil {
    /**
     * @return 应用文件目录下的 baiduTTS，不存在则创建
     */
    public static String createTmpDir(Context context) {
        File dir = new File(context.getFilesDir(), "baiduTTS");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
