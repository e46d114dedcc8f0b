package com.ixtetro.djx.health.speech.baidu.asr.params;

import android.content.Context;

import java.io.File;
import java.util.Map;

/**
 * 识别的通用参数
 */
public class CommonRecogParams {
    private String samplePath;

    /**
     * 录音文件目录：应用文件目录下的 baiduASR
     */
    public void initSamplePath(Context context) {
        File dir = new File(context.getFilesDir(), "baiduASR");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        samplePath = dir.getAbsolutePath();
    }

    /**
     * 开启录音音频回调（asr.audio 事件），并把录音保存到 outfile.pcm
     */
    public void setOutFile(Map<String, Object> params, boolean saveAudio) {
        if (saveAudio) {
            params.put("accept-audio-data", true);
            params.put("outfile", samplePath + "/outfile.pcm");
        }
    }
}
