package com.ixtetro.djx.health.speech.baidu.tts.control;

import android.content.Context;
import android.os.Handler;

import com.baidu.tts.client.SpeechSynthesizer;

import java.util.Map;

import lib.extend.LogMgr;

/**
 * 合成引擎的封装：按 InitConfig 初始化，返回值 0 表示成功
 */
public class MySyntherizer {
    private static final String TAG = "MySyntherizer";
    /**
     * 发给 mainHandler 的状态消息
     */
    public static final int PRINT = 1;

    protected SpeechSynthesizer mSpeechSynthesizer;
    protected Handler mainHandler;

    public MySyntherizer(Context context, InitConfig config, Handler mainHandler) {
        this.mainHandler = mainHandler;
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setContext(context);
        mSpeechSynthesizer.setSpeechSynthesizerListener(config.getListener());
        mSpeechSynthesizer.setAppId(config.getAppId());
        mSpeechSynthesizer.setApiKey(config.getAppKey(), config.getSecretKey());
        setParams(config.getParams());
        int result = mSpeechSynthesizer.initTts(config.getTtsMode());
        sendToUiThread(result == 0 ? "合成引擎初始化成功" : "【error】initTts 初始化失败 + errorCode：" + result);
    }

    public int speak(String text) {
        return mSpeechSynthesizer.speak(text);
    }

    public void setParams(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                mSpeechSynthesizer.setParam(e.getKey(), e.getValue());
            }
        }
    }

    public int pause() {
        return mSpeechSynthesizer.pause();
    }

    public int resume() {
        return mSpeechSynthesizer.resume();
    }

    public int stop() {
        return mSpeechSynthesizer.stop();
    }

    public void release() {
        mSpeechSynthesizer.stop();
        mSpeechSynthesizer.release();
        LogMgr.i(TAG, "synthesizer released");
    }

    private void sendToUiThread(String message) {
        LogMgr.i(TAG, message);
        mainHandler.obtainMessage(PRINT, message).sendToTarget();
    }
}
