// Stand-in for the Baidu TTS SDK log switch com.baidu.tts.chainofresponsibility.logger.LoggerProxy.
package com.baidu.tts.chainofresponsibility.logger;

public class LoggerProxy {
    private static boolean printable;

    public static void printable(boolean enable) {
        printable = enable;
    }
}
