package lib.extend.crash;

import android.os.Process;

import lib.extend.LogMgr;

/**
 * Default handler of uncaught exceptions. A crash the listener handles ends the process after a
 * short pause (time for its toast); any other goes on to the previous handler.
 */
public class CrashMgr implements Thread.UncaughtExceptionHandler
{
    private static final String TAG = "CrashMgr";

    private static final long KExitDelayMs = 2000;

    private static CrashMgr mInst;

    private Thread.UncaughtExceptionHandler mPrevHandler;

    private OnCrashListener mListener;

    public static synchronized CrashMgr getInstance()
    {
        if (mInst == null)
        {
            mInst = new CrashMgr();
        }
        return mInst;
    }

    public void init(OnCrashListener listener)
    {
        mListener = listener;
        if (Thread.getDefaultUncaughtExceptionHandler() != this)
        {
            mPrevHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e)
    {
        LogMgr.e(TAG, "uncaughtException", e);
        if (mListener != null && mListener.handleCrashException(e))
        {
            try
            {
                Thread.sleep(KExitDelayMs);
            }
            catch (InterruptedException ignored)
            {
            }
            Process.killProcess(Process.myPid());
            System.exit(1);
        }
        else if (mPrevHandler != null)
        {
            mPrevHandler.uncaughtException(t, e);
        }
    }
}
