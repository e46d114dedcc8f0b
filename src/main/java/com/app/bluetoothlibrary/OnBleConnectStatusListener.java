package com.app.bluetoothlibrary;

public interface OnBleConnectStatusListener {

    /*蓝牙连接状态发生变化 */
    void onBleConnected(String mac, int status);//状态改变回调

    void onBleDisconnect(String mac);

    /**
     * Link-level failures arrive here; failures after connecting arrive through
     * onCharacterConnectFailed.
     */
    void onBleConnectFailed(int issue);

    /*蓝牙连接后特征发生变化*/
    void onCharacteristicConnected(String mac, int status);

    void onCharacterConnectFailed(String value, int issue);

    /**
     * APP调用断连的时候, 断连前准备
     */
    void connectPrepare();

}
