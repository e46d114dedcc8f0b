package com.app.bluetoothlibrary;

/**
 * 设备发来的一条消息：接收时间与原始字节。
 */
public class MsgBean {
    private final long time;
    private final byte[] msg;

    public MsgBean(long time, byte[] msg) {
        this.time = time;
        this.msg = msg;
    }

    public byte[] getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "MsgBean{" +
                "time=" + time +
                ", msg=" + StringUtils.bytesToHex(msg) +
                '}';
    }
}
