package com.app.bluetoothlibrary;

//接收与发送信息

/**
 * 条件 :
 *   1, 注册通知 成功
 *   2, write 类型是 "WRITE_NO_RESPONSE"
 * 使用 全局监听, 需要过滤出 设备的MAC地址
 */
public interface AllMsgListener {

    /**
     * 发送信息
     * @param sendMsgBean
     */
    void sendMsg(SendMsgBean sendMsgBean);

    /**
     * 收到蓝牙设备发送的信息
     * @param bean
     */
    void receiveMsg(MsgBean bean);
}
