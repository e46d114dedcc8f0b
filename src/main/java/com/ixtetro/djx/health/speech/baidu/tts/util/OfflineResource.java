package com.ixtetro.djx.health.speech.baidu.tts.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 离线合成资源：文本模型和声学模型从 assets 复制到临时目录
 */
public class OfflineResource {
    private final String textFilename;
    private final String modelFilename;

    /**
     * @param voiceType 发音人，例如 "M"
     * @throws IOException assets 中没有该资源或复制失败
     */
    public OfflineResource(Context context, String voiceType) throws IOException {
        String dir = FileUtil.createTmpDir(context);
        AssetManager assets = context.getAssets();
        textFilename = copy(assets, "baidu_tts_text.dat", dir);
        modelFilename = copy(assets, "baidu_tts_speech_" + voiceType + ".dat", dir);
    }

    public String getTextFilename() {
        return textFilename;
    }

    public String getModelFilename() {
        return modelFilename;
    }

    private static String copy(AssetManager assets, String name, String dir) throws IOException {
        File dest = new File(dir, name);
        try (InputStream in = assets.open(name); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return dest.getAbsolutePath();
    }
}
