/*
 * Request modes; getMode passes their int codes, 1 to 4, to the native request builders as the
 * mode argument.
 */
package com.app.yakimplibrary.impl;

/**
 * 请求模式
 */
public enum EnRequestMode {

    // 读
    READ_DATA(1),

    // 写
    WRITE_DATA(2),

    DEFAULT(3),

    // 回复
    RESP_TO_DEVICE(4),
    ;


    private int mode;

    public int getMode() {
        return mode;
    }

    EnRequestMode(int modeType) {
        this.mode = modeType;
    }

}
