package lib.extend;

import android.util.Log;

/**
 * App log. Nothing is written unless debug is on.
 */
public final class LogMgr
{
    private static boolean mDebug = false;

    private LogMgr()
    {
    }

    public static void setDebugState(boolean debug)
    {
        mDebug = debug;
    }

    public static boolean isDebug()
    {
        return mDebug;
    }

    public static void d(String tag, String msg)
    {
        if (mDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg)
    {
        if (mDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg)
    {
        if (mDebug) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr)
    {
        if (mDebug) Log.e(tag, String.valueOf(msg), tr);
    }
}
