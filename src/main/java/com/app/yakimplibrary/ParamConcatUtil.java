/*
 * Builds one int array laid out as packet index, packet count, password byte length, the
 * password's UTF-8 bytes, then the SSID's UTF-8 bytes.
 */
package com.app.yakimplibrary;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ParamConcatUtil {

    public static int[] contactConcat(int packetIndex, int packetsNum, String ssid, String psd) {

        List<Integer> byteList = new ArrayList<>();

        // Index and count go in unchanged with no range check, so a value above 255 stays wider
        // than one byte.
        byteList.add(packetIndex);
        byteList.add(packetsNum);
        // length of the encoded password bytes that follow
        byteList.add(psd.getBytes(StandardCharsets.UTF_8).length);

        byte[] psdByteList = psd.getBytes(StandardCharsets.UTF_8);
        for (byte b : psdByteList) {
            // toUnsignedInt keeps bytes 0x80 to 0xFF positive; for example, psd "ab" and ssid "x"
            // give [index, count, 2, 97, 98, 120].
            byteList.add(Byte.toUnsignedInt(b));
        }

        // The SSID has no length prefix of its own; it is whatever follows the password bytes.
        byte[] ssidByteList = ssid.getBytes(StandardCharsets.UTF_8);
        for (byte b : ssidByteList) {
            byteList.add(Byte.toUnsignedInt(b));

        }

        int[] ints = new int[byteList.size()];

        for (int i = 0; i < byteList.size(); i++) {
            ints[i] = byteList.get(i);
        }
        return ints;
    }
}
