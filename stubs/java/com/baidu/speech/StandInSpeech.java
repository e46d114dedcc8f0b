// Host side of the Baidu speech stand-ins: the microphone and the speaker. say() is what the user says: the listening
// recogniser gets it, else every listening wake-up engine, else it waits for the next recognition. spokenTexts() lists
// what the synthesizer spoke. pcm() turns a text into plain 16 kHz 16-bit mono audio, 100 ms a character.
package com.baidu.speech;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

public final class StandInSpeech {
    private static final Deque<String> said = new ArrayDeque<>();
    private static final List<String> spoken = Collections.synchronizedList(new ArrayList<>());
    private static final List<SpeechEventManager> wakeups = new ArrayList<>();
    private static SpeechEventManager waitingAsr;

    private StandInSpeech() {
    }

    public static synchronized void say(String text) {
        if (waitingAsr != null) {
            SpeechEventManager asr = waitingAsr;
            waitingAsr = null;
            asr.heard(text);
        } else if (!wakeups.isEmpty()) {
            for (SpeechEventManager wp : wakeups) {
                wp.heard(text);
            }
        } else {
            said.add(text);
        }
    }

    /** The texts the synthesizer spoke, oldest first (live list). */
    public static List<String> spokenTexts() {
        return spoken;
    }

    public static synchronized boolean isWakeupListening() {
        return !wakeups.isEmpty();
    }

    public static synchronized void reset() {
        said.clear();
        spoken.clear();
        wakeups.clear();
        waitingAsr = null;
    }

    public static byte[] pcm(String text) {
        int samples = 1600;
        byte[] out = new byte[text.codePointCount(0, text.length()) * samples * 2];
        int i = 0;
        for (int k = 0; k < text.length(); ) {
            int cp = text.codePointAt(k);
            k += Character.charCount(cp);
            double freq = 200 + cp % 400;
            for (int s = 0; s < samples; s++, i += 2) {
                short v = (short) (6000 * Math.sin(2 * Math.PI * freq * s / 16000));
                out[i] = (byte) v;
                out[i + 1] = (byte) (v >> 8);
            }
        }
        return out;
    }

    static synchronized String hear(SpeechEventManager asr) {
        String text = said.poll();
        if (text == null) {
            waitingAsr = asr;
        }
        return text;
    }

    static synchronized boolean stopWaiting(SpeechEventManager asr) {
        if (waitingAsr != asr) {
            return false;
        }
        waitingAsr = null;
        return true;
    }

    static synchronized void listenForWakeup(SpeechEventManager wp) {
        if (!wakeups.contains(wp)) {
            wakeups.add(wp);
        }
    }

    static synchronized boolean stopWakeup(SpeechEventManager wp) {
        return wakeups.remove(wp);
    }
}
