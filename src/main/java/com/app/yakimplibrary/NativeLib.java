package com.app.yakimplibrary;

import com.app.yakimplibrary.beans.sleep.SleepBeanA4;
import com.app.yakimplibrary.impl.ImplBase;

public class NativeLib {

    // Used to load the 'yakimplibrary' library on application startup.
    static {
        System.loadLibrary("yakimplibrary");
    }

    /**
     * A native method that is implemented by the 'yakimplibrary' native library,
     * which is packaged with this application.
     */
    public native String stringFromJNI();

    //处理返回 手表 or 手环 的数据
    public native void handleDeviceResponseData(byte[] manuData, byte[] m12Data);

    /**
     * 解析 m12 数据
     */
    public native SleepBeanA4 parseSleepData(byte[] m12Data);

    /**
     * 需要初始化的传递进来
     *
     * @param implBase 实现功能类
     */
    public native void initInFirstPlace(ImplBase implBase, int flag);

    /**
     * 处理 app 发送的 request
     *
     * @param implBase   功能类
     * @param manuData   mau data
     * @param cmdCode    cmd code
     * @param reqModeOfA app 发起的 请求
     * @param pList      额外 参数
     * @return byte 数组 的 数据
     */
    public native byte[] handleAppRequest(ImplBase implBase, byte[] manuData, int cmdCode, int reqModeOfA, int optionCode, int... pList);

    /**
     * 设置主题
     */
    public native byte[] handleWatchThemeRequest(ImplBase implBase, byte[] manuData, int cmdCode, int reqModeOfA, int optionCode, byte[] themeDataList, int... param);

}
