package lib.extend.crash;

public interface OnCrashListener
{
    /**
     * @return true when handled: the process then ends after a short pause
     */
    public boolean handleCrashException(Throwable e);
}
