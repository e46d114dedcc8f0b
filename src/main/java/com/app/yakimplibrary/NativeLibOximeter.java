/*
 * Native entry points for the oximeter module, backed by the same yakimplibrary library as
 * NativeLib. The static block loads that library before any of these methods can be called.
 */
package com.app.yakimplibrary;

import com.app.yakimplibrary.impl.ImplBase;
import com.app.yakimplibrary.impl.ImplOximeter;

public class NativeLibOximeter {


    static {
        System.loadLibrary("yakimplibrary");
    }


    //处理设备返回的数据
    public native void handOximeterDeviceResponse(ImplOximeter implOximeter, byte[] m12Data);

    public native byte[] handleOximeterRequest(ImplBase implBase, int cmdCode, int reqModeOfA, int next, int doBiz);


    /**
     * 清理数据列表
     */
    public native void clearDataList();



}
