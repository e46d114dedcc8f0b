package lib.network.error;

/**
 * The reply came but could not be used: a parse failure, or a business error reported by the
 * server.
 */
public class ParseNetError extends NetError
{
    public ParseNetError(String msg)
    {
        super(msg);
    }

    public ParseNetError(String msg, Exception e)
    {
        super(msg, 0, e);
    }
}
