// Stand-in for the Baidu speech SDK's recognition ("asr") and wake-up ("wp") engines. What they hear is the text
// said to StandInSpeech: the recogniser returns that text as its result (with PCM audio sized to it), or the error
// "no match" when nothing is said within 5 s or before asr.stop; the wake-up engine reports each text said while it
// listens as the wake word. Like the engines, "wp.start" opens its "kws-file" and "asr.kws.load" its "grammar"
// ("assets://" names a file of the app's assets) and answer the error event when it cannot be opened; the files'
// contents are not read. Events arrive on the main thread.
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class SpeechEventManager implements EventManager {
    private static final long NO_SPEECH_MS = 5000;

    private final Context context;
    private final String type;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean acceptAudio;
    private String outFile;

    SpeechEventManager(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void registerListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void send(String name, String params, byte[] data, int offset, int length) {
        switch (name) {
            case "asr.start":
                JSONObject p = json(params);
                acceptAudio = p.optBoolean("accept-audio-data");
                outFile = p.optString("outfile", null);
                String text = StandInSpeech.hear(this);
                if (text != null) {
                    recognize(text);
                } else {
                    handler.postAtTime(this::noSpeech, this, SystemClock.uptimeMillis() + NO_SPEECH_MS);
                }
                break;
            case "asr.stop":
                if (StandInSpeech.stopWaiting(this)) {
                    handler.removeCallbacksAndMessages(this);
                    noSpeech();
                }
                break;
            case "asr.cancel":
                StandInSpeech.stopWaiting(this);
                handler.removeCallbacksAndMessages(this);
                break;
            case "wp.start":
                if (opens(json(params).optString("kws-file"))) {
                    StandInSpeech.listenForWakeup(this);
                } else {
                    emit("wp.error", json("error", 11, "sub_error", 11005, "desc", "Wakeup engine model file invalid"), null);
                }
                break;
            case "asr.kws.load":
                if (opens(json(params).optString("grammar"))) {
                    emit("asr.loaded", "{}", null);
                } else {
                    emit("asr.finish", json("error", 3, "sub_error", 3008, "desc", "Open grammar file failed"), null);
                }
                break;
            case "wp.stop":
                if (StandInSpeech.stopWakeup(this)) {
                    emit("wp.exit", "{}", null);
                }
                break;
            default:
                break;
        }
    }

    /** Called by StandInSpeech with what was said while this engine listened. */
    void heard(String text) {
        if (type.equals("wp")) {
            emit("wp.data", json("errorCode", 0, "errorDesc", "wakup success", "word", text), null);
        } else {
            handler.removeCallbacksAndMessages(this);
            recognize(text);
        }
    }

    private void recognize(String text) {
        byte[] audio = StandInSpeech.pcm(text);
        if (acceptAudio) {
            emit("asr.audio", null, audio);
        }
        if (outFile != null && !outFile.isEmpty()) {
            try (FileOutputStream out = new FileOutputStream(outFile)) {
                out.write(audio);
            } catch (IOException ignored) {
                // the recording file is optional output
            }
        }
        String result = json("results_recognition", new JSONArray().put(text), "best_result", text,
                "result_type", "final_result", "error", 0);
        emit("asr.partial", result, null);
        emit("asr.finish", json("error", 0, "sub_error", 0, "desc", "Speech Recognize success."), null);
    }

    private void noSpeech() {
        StandInSpeech.stopWaiting(this);
        emit("asr.finish", json("error", 7, "sub_error", 7001, "desc", "No recognition result match."), null);
    }

    private boolean opens(String file) {
        try (InputStream in = file.startsWith("assets://")
                ? context.getAssets().open(file.substring("assets://".length()).replaceFirst("^/+", ""))
                : new FileInputStream(file)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void emit(String name, String params, byte[] data) {
        handler.postAtTime(() -> {
            for (EventListener l : listeners) {
                l.onEvent(name, params, data, 0, data == null ? 0 : data.length);
            }
        }, this, SystemClock.uptimeMillis());
    }

    private static JSONObject json(String s) {
        try {
            return new JSONObject(s == null || s.isEmpty() ? "{}" : s);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static String json(Object... keyValues) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                o.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o.toString();
    }
}
