// Host side of the Alibaba NUI stand-in: spokenTexts() lists what the engine was asked to speak; pcm() turns a text
// into plain 16-bit mono audio at a sample rate, 100 ms a character.
package com.alibaba.idst.nui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StandInNui {
    private static final List<String> spoken = Collections.synchronizedList(new ArrayList<>());

    private StandInNui() {
    }

    /** Live list, oldest first. */
    public static List<String> spokenTexts() {
        return spoken;
    }

    static byte[] pcm(String text, int sampleRate) {
        int samples = sampleRate / 10;
        byte[] out = new byte[text.codePointCount(0, text.length()) * samples * 2];
        int i = 0;
        for (int k = 0; k < text.length(); ) {
            int cp = text.codePointAt(k);
            k += Character.charCount(cp);
            double freq = 200 + cp % 400;
            for (int s = 0; s < samples; s++, i += 2) {
                short v = (short) (6000 * Math.sin(2 * Math.PI * freq * s / sampleRate));
                out[i] = (byte) v;
                out[i + 1] = (byte) (v >> 8);
            }
        }
        return out;
    }
}
