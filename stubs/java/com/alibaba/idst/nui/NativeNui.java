// Stand-in for the Alibaba NUI SDK engine com.alibaba.idst.nui.NativeNui, speech synthesis only. tts_initialize
// needs a ticket (JSON) with app_key, token and url; startTts then turns the text into plain PCM at the
// "sample_rate" parameter (default 16000; 16-bit mono, 100 ms a character) and reports start, the data in chunks and
// end on its own thread, as the SDK does. Each text is added to StandInNui.spokenTexts().
package com.alibaba.idst.nui;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class NativeNui {
    private static final int ERROR_TICKET = 140001;
    private static final int ERROR_NOT_INIT = 140002;
    private static final int CHUNK = 3200;

    private final Map<String, String> params = new HashMap<>();
    private INativeTtsCallback callback;
    private volatile Thread worker;

    public NativeNui(Constants.ModeType mode) {
    }

    public String GetVersion() {
        return "stand-in";
    }

    public int tts_initialize(INativeTtsCallback callback, String ticket, Constants.LogLevel level, boolean saveLog) {
        try {
            JSONObject t = new JSONObject(ticket);
            for (String key : new String[]{"app_key", "token", "url"}) {
                if (t.optString(key).isEmpty()) {
                    params.put("error_msg", "ticket has no " + key);
                    return ERROR_TICKET;
                }
            }
        } catch (JSONException e) {
            params.put("error_msg", "ticket is not JSON");
            return ERROR_TICKET;
        }
        this.callback = callback;
        return 0;
    }

    public int setparamTts(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public String getparamTts(String key) {
        return params.get(key);
    }

    public int getUtf8CharsNum(String text) {
        return text.codePointCount(0, text.length());
    }

    public int startTts(String priority, String taskId, String text) {
        INativeTtsCallback cb = callback;
        if (cb == null) {
            params.put("error_msg", "tts not initialized");
            return ERROR_NOT_INIT;
        }
        StandInNui.spokenTexts().add(text);
        String id = taskId == null || taskId.isEmpty() ? UUID.randomUUID().toString() : taskId;
        byte[] pcm = StandInNui.pcm(text, Integer.parseInt(params.getOrDefault("sample_rate", "16000")));
        Thread t = new Thread(() -> {
            cb.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_START, id, 0);
            for (int from = 0; from < pcm.length && worker == Thread.currentThread(); from += CHUNK) {
                cb.onTtsDataCallback("", 0, Arrays.copyOfRange(pcm, from, Math.min(pcm.length, from + CHUNK)));
            }
            if (worker == Thread.currentThread()) {
                cb.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_END, id, 0);
            }
        }, "nui-tts");
        worker = t;
        t.start();
        return 0;
    }

    public int cancelTts(String taskId) {
        worker = null;
        return 0;
    }

    public int tts_release() {
        worker = null;
        callback = null;
        return 0;
    }
}
