package lib.network;

import android.util.Log;

/**
 * Network log with one fixed tag, written only while debug is on.
 */
public final class LogNetwork
{
    private static final String TAG = "LogNetwork";

    private static boolean mDebug = false;

    private LogNetwork()
    {
    }

    public static void setDebugState(boolean debug)
    {
        mDebug = debug;
    }

    public static void d(String msg)
    {
        if (mDebug)
        {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
