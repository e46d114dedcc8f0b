package com.ixtetro.djx.health.speech.baidu.tts.util;

import android.content.Context;
import android.os.Handler;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.ixtetro.djx.health.speech.baidu.tts.control.InitConfig;

import java.io.File;
import java.util.Map;

/**
 * 检查合成的初始化参数，结果以 what=100、obj=AutoCheck 的消息发给 handler，文字由 obtainDebugMessage() 取得
 */
public class AutoCheck {
    private static AutoCheck instance;

    private final StringBuilder report = new StringBuilder();

    public static synchronized AutoCheck getInstance(Context context) {
        if (instance == null) {
            instance = new AutoCheck();
        }
        return instance;
    }

    public void check(InitConfig config, Handler handler) {
        synchronized (this) {
            report.setLength(0);
            line("appId", config.getAppId());
            line("appKey", config.getAppKey());
            line("secretKey", config.getSecretKey());
            report.append("TtsMode: ").append(config.getTtsMode()).append('\n');
            if (config.getTtsMode() != TtsMode.ONLINE) {
                Map<String, String> params = config.getParams();
                file(params.get(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE));
                file(params.get(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE));
            }
        }
        handler.obtainMessage(100, this).sendToTarget();
    }

    public String obtainDebugMessage() {
        return report.toString();
    }

    private void line(String name, String value) {
        report.append(name).append(value == null || value.isEmpty() ? " 为空\n" : " 已设置\n");
    }

    private void file(String path) {
        boolean ok = path != null && new File(path).canRead();
        report.append("离线资源 ").append(path).append(ok ? " 可读\n" : " 不可读\n");
    }
}
