// Stand-in for the Baidu TTS SDK helper com.baidu.tts.client.SynthesizerTool.
package com.baidu.tts.client;

public class SynthesizerTool {
    public static String getEngineInfo() {
        return "stand-in engine (no offline models)";
    }
}
