// Stand-in for the Alibaba NUI SDK constants com.alibaba.idst.nui.Constants.
package com.alibaba.idst.nui;

public class Constants {
    public enum ModeType {
        MODE_TTS
    }

    public enum LogLevel {
        LOG_LEVEL_VERBOSE
    }
}
