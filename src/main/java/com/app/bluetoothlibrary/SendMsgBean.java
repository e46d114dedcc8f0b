package com.app.bluetoothlibrary;

/**
 * 发给设备的一条消息：发送时间、原始字节与写入结果码（-999 表示未连接）。
 */
public class SendMsgBean {
    private final long sendTime;
    private final byte[] data;
    private final int code;

    public SendMsgBean(long sendTime, byte[] data, int code) {
        this.sendTime = sendTime;
        this.data = data;
        this.code = code;
    }

    @Override
    public String toString() {
        return "SendMsgBean{" +
                "sendTime=" + sendTime +
                ", data=" + StringUtils.bytesToHex(data) +
                ", code=" + code +
                '}';
    }
}
