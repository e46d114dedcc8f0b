// Stand-in for the Baidu speech demo "core" module's logger com.baidu.aip.asrwakeup3.core.util.MyLogger.
package com.baidu.aip.asrwakeup3.core.util;

import android.util.Log;

public class MyLogger {
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
