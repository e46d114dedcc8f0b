package lib.network.error;

/**
 * No connection, or the connection broke before a reply came.
 */
public class ConnectionNetError extends NetError
{
    public ConnectionNetError(String msg)
    {
        super(msg);
    }

    public ConnectionNetError(String msg, Exception e)
    {
        super(msg, 0, e);
    }
}
