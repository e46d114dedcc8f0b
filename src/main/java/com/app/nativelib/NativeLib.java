package com.app.nativelib;

public class NativeLib {

    // Used to load the 'nativelib' library on application startup.
    static {
        System.loadLibrary("nativelib");
    }

    /**
     * A native method that is implemented by the 'nativelib' native library,
     * which is packaged with this application.
     */
    public native String stringFromJNI();

    public native void test();

    //加密
    public native byte[] encryptData(byte[] data);

    public native byte[] decryptData(byte[] data);

    //数字转字符串
    public native void byteTochar(byte[] data);
}
