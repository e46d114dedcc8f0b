package lib.extend.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 描述：通用工具
 */
public class UtilEx {

    private static Handler mHandler;

    /**
     * Always posted, even from the main thread, so r runs after the caller returns.
     */
    public static void runOnUIThread(Runnable r) {
        synchronized (UtilEx.class) {
            if (mHandler == null) {
                mHandler = new Handler(Looper.getMainLooper());
            }
        }
        mHandler.post(r);
    }
}
