package com.ixtetro.djx.health.speech.ali.interfaces;

/**
 * 播放器状态回调
 */
public interface AudioPlayerCallback {
    /**
     * 开始播放
     */
    void playStart();

    /**
     * 数据已全部送完且已播完
     */
    void playOver();
}
