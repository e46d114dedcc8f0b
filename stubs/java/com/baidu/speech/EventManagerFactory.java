// Stand-in for the Baidu speech SDK factory com.baidu.speech.EventManagerFactory: "asr" gives the recogniser,
// "wp" the wake-up engine, both listening on StandInSpeech's microphone.
package com.baidu.speech;

import android.content.Context;

public class EventManagerFactory {
    public static EventManager create(Context context, String name) {
        return new SpeechEventManager(context, name);
    }
}
