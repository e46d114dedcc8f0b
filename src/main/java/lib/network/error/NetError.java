package lib.network.error;

/**
 * A failed request. code is the HTTP status of a non-2xx reply, or 0; exception is the cause, or
 * null.
 */
public class NetError extends Exception
{
    private static final String KDefMessage = "网络请求失败";

    private int mCode;

    private Exception mException;

    public NetError()
    {
        this(KDefMessage);
    }

    public NetError(String msg)
    {
        super(msg == null ? KDefMessage : msg);
    }

    public NetError(String msg, int code, Exception e)
    {
        this(msg);
        mCode = code;
        mException = e;
    }

    public int getCode()
    {
        return mCode;
    }

    public Exception getException()
    {
        return mException;
    }
}
