package com.ixtetro.djx.health.speech.ali.util;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.ixtetro.djx.health.speech.ali.interfaces.AudioPlayerCallback;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import lib.extend.LogMgr;

/**
 * 流式 PCM 播放器（16 位单声道）：合成数据逐块放入队列，播放线程写入 AudioTrack；
 * isFinishSend(true) 之后队列播空即回调 playOver()。
 */
public class AliAudioPlayer {
    private static final String TAG = "AliAudioPlayer";

    private final AudioPlayerCallback callback;
    private final LinkedBlockingQueue<byte[]> audioQueue = new LinkedBlockingQueue<>();
    private AudioTrack audioTrack;
    private int sampleRate = 16000;
    private volatile boolean finishSend;
    private volatile boolean playing;
    private volatile boolean paused;
    private volatile int session;

    public AliAudioPlayer(AudioPlayerCallback callback) {
        this.callback = callback;
    }

    /**
     * 采样率变化时重建 AudioTrack
     */
    public synchronized void setSampleRate(int sampleRate) {
        if (this.sampleRate != sampleRate) {
            releaseAudioTrack();
            this.sampleRate = sampleRate;
        }
    }

    public void setAudioData(byte[] data) {
        audioQueue.offer(data);
    }

    public void isFinishSend(boolean isFinish) {
        finishSend = isFinish;
    }

    /**
     * 开始播放；暂停中则继续播放
     */
    public synchronized void play() {
        if (playing) {
            if (paused) {
                paused = false;
                audioTrack.play();
            }
            return;
        }
        if (audioTrack == null) {
            int minBuffer = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, sampleRate / 5), AudioTrack.MODE_STREAM);
        }
        finishSend = false;
        paused = false;
        playing = true;
        audioTrack.play();
        callback.playStart();
        final AudioTrack track = audioTrack;
        final int current = ++session;
        new Thread(() -> drain(track, current), "AliAudioPlayer").start();
    }

    public synchronized void pause() {
        paused = true;
        if (audioTrack != null) {
            audioTrack.pause();
        }
    }

    public synchronized void stop() {
        playing = false;
        paused = false;
        audioQueue.clear();
        if (audioTrack != null) {
            audioTrack.stop();
        }
    }

    public synchronized void releaseAudioTrack() {
        stop();
        if (audioTrack != null) {
            audioTrack.release();
            audioTrack = null;
        }
    }

    private void drain(AudioTrack track, int current) {
        try {
            while (playing && current == session) {
                if (paused) {
                    Thread.sleep(20);
                    continue;
                }
                byte[] data = audioQueue.poll(20, TimeUnit.MILLISECONDS);
                if (data != null) {
                    track.write(data, 0, data.length);
                } else if (finishSend) {
                    playing = false;
                    callback.playOver();
                }
            }
        } catch (InterruptedException e) {
            LogMgr.e(TAG, "play thread interrupted");
        }
    }
}
