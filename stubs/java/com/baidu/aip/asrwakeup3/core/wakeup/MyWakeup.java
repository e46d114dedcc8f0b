// Stand-in for the Baidu speech demo "core" module's wake-up wrapper com.baidu.aip.asrwakeup3.core.wakeup.MyWakeup:
// drives the SDK's "wp" engine and turns its events into IWakeupListener calls.
package com.baidu.aip.asrwakeup3.core.wakeup;

import android.content.Context;

import com.baidu.aip.asrwakeup3.core.wakeup.listener.IWakeupListener;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

import org.json.JSONObject;

import java.util.Map;

public class MyWakeup {
    private final EventManager wp;
    private final EventListener eventListener;

    public MyWakeup(Context context, IWakeupListener listener) {
        wp = EventManagerFactory.create(context, "wp");
        eventListener = (name, params, data, offset, length) -> {
            if ("wp.data".equals(name) || "wp.error".equals(name)) {
                WakeUpResult result = WakeUpResult.parseJson(params);
                if (result.getErrorCode() != 0) {
                    listener.onError(result.getErrorCode(), result.getErrorDesc(), result);
                } else {
                    listener.onSuccess(result.getWord(), result);
                }
            } else if ("wp.exit".equals(name)) {
                listener.onStop();
            }
        };
        wp.registerListener(eventListener);
    }

    public void start(Map<String, Object> params) {
        wp.send("wp.start", new JSONObject(params).toString(), null, 0, 0);
    }

    public void stop() {
        wp.send("wp.stop", null, null, 0, 0);
    }

    public void release() {
        stop();
        wp.unregisterListener(eventListener);
    }
}
