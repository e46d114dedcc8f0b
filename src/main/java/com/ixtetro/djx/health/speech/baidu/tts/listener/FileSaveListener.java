package com.ixtetro.djx.health.speech.baidu.tts.listener;

import android.os.Handler;

import com.baidu.tts.client.SpeechSynthesizerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import lib.extend.LogMgr;

/**
 * 把每段合成的音频保存为 destDir/output-&lt;utteranceId&gt;.pcm，保存完成后通知 mainHandler
 */
public class FileSaveListener implements SpeechSynthesizerListener {
    private static final String TAG = "FileSaveListener";
    /**
     * 发给 mainHandler 的状态消息
     */
    public static final int PRINT = 1;

    private final Handler mainHandler;
    private final String destDir;
    private File ttsFile;
    private FileOutputStream ttsFileOutputStream;

    public FileSaveListener(Handler mainHandler, String destDir) {
        this.mainHandler = mainHandler;
        this.destDir = destDir;
    }

    @Override
    public void onSynthesizeStart(String utteranceId) {
        if (ttsFileOutputStream != null) {
            try {
                ttsFileOutputStream.close();
            } catch (IOException e) {
                LogMgr.e(TAG, "cannot close " + ttsFile + ": " + e.getMessage());
            }
        }
        ttsFile = new File(destDir, "output-" + utteranceId + ".pcm");
        try {
            ttsFileOutputStream = new FileOutputStream(ttsFile);
        } catch (IOException e) {
            LogMgr.e(TAG, "cannot create " + ttsFile + ": " + e.getMessage());
            ttsFileOutputStream = null;
        }
    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress, int engineType) {
        if (ttsFileOutputStream == null) {
            return;
        }
        try {
            ttsFileOutputStream.write(data);
        } catch (IOException e) {
            LogMgr.e(TAG, "cannot write " + ttsFile + ": " + e.getMessage());
        }
    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
        if (ttsFileOutputStream == null) {
            return;
        }
        try {
            ttsFileOutputStream.close();
            mainHandler.obtainMessage(PRINT, "合成音频已保存：" + ttsFile).sendToTarget();
        } catch (IOException e) {
            LogMgr.e(TAG, "cannot close " + ttsFile + ": " + e.getMessage());
        }
        ttsFileOutputStream = null;
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        LogMgr.i(TAG, "播放开始：" + utteranceId);
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        LogMgr.i(TAG, "播放结束：" + utteranceId);
    }
}
