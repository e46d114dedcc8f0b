package com.ixtetro.djx.health.speech.baidu.tts.util;

import com.baidu.tts.client.TtsMode;

/**
 * 合成引擎的模式与离线资源
 */
public interface IOfflineResourceConst {
    /**
     * 在线合成：不用离线资源
     */
    TtsMode DEFAULT_SDK_TTS_MODE = TtsMode.ONLINE;
}
