// Stand-in for the Baidu TTS SDK engine com.baidu.tts.client.SpeechSynthesizer. speak() turns the text into plain
// PCM (StandInSpeech.pcm) and reports it on the main thread, one utterance after another: synthesis start, the data
// in chunks, an empty chunk, synthesis finish, then playback start, progress and finish. The text is added to
// StandInSpeech.spokenTexts(). Needs a context, an app id, key and secret before initTts.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.speech.StandInSpeech;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "spk";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";

    private static final int ERROR_NOT_INIT = -1;
    private static final int ERROR_AUTH = -2;
    private static final int CHUNK = 4096;
    private static SpeechSynthesizer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Deque<Runnable> pending = new ArrayDeque<>();
    private final Map<String, String> params = new HashMap<>();
    private SpeechSynthesizerListener listener;
    private Context context;
    private String appId;
    private String apiKey;
    private String secretKey;
    private boolean initialized;
    private boolean paused;
    private boolean pumping;
    private int nextUtterance;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        this.appId = appId;
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
        return 0;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int initTts(TtsMode mode) {
        if (context == null || isEmpty(appId) || isEmpty(apiKey) || isEmpty(secretKey)) {
            return ERROR_AUTH;
        }
        initialized = true;
        return 0;
    }

    public int speak(String text) {
        if (!initialized) {
            return ERROR_NOT_INIT;
        }
        StandInSpeech.spokenTexts().add(text);
        String id = String.valueOf(nextUtterance++);
        byte[] pcm = StandInSpeech.pcm(text);
        SpeechSynthesizerListener l = listener;
        pending.add(() -> l.onSynthesizeStart(id));
        for (int from = 0; from < pcm.length; from += CHUNK) {
            byte[] chunk = Arrays.copyOfRange(pcm, from, Math.min(pcm.length, from + CHUNK));
            int progress = (int) ((long) text.length() * Math.min(pcm.length, from + CHUNK) / pcm.length);
            pending.add(() -> l.onSynthesizeDataArrived(id, chunk, progress, 1));
        }
        pending.add(() -> l.onSynthesizeDataArrived(id, new byte[0], text.length(), 1));
        pending.add(() -> l.onSynthesizeFinish(id));
        pending.add(() -> l.onSpeechStart(id));
        pending.add(() -> l.onSpeechProgressChanged(id, text.length()));
        pending.add(() -> l.onSpeechFinish(id));
        pump();
        return 0;
    }

    public int pause() {
        paused = true;
        return 0;
    }

    public int resume() {
        paused = false;
        pump();
        return 0;
    }

    public int stop() {
        pending.clear();
        return 0;
    }

    public void release() {
        stop();
        listener = null;
        initialized = false;
        synchronized (SpeechSynthesizer.class) {
            instance = null;
        }
    }

    private void pump() {
        if (paused || pumping || pending.isEmpty()) {
            return;
        }
        pumping = true;
        handler.post(() -> {
            pumping = false;
            if (paused) {
                return;
            }
            Runnable next = pending.poll();
            if (next != null) {
                next.run();
                pump();
            }
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
