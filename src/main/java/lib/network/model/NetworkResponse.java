package lib.network.model;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * A finished HTTP reply: status code, headers, the body as UTF-8 text, and for a download the
 * saved file (the text is then empty).
 */
public class NetworkResponse
{
    private final int mCode;

    private final Map<String, List<String>> mHeaders;

    private final String mText;

    private final File mFile;

    public NetworkResponse(int code, Map<String, List<String>> headers, String text, File file)
    {
        mCode = code;
        mHeaders = headers;
        mText = text;
        mFile = file;
    }

    public int getCode()
    {
        return mCode;
    }

    public Map<String, List<String>> getHeaders()
    {
        return mHeaders;
    }

    public String getText()
    {
        return mText;
    }

    public File getFile()
    {
        return mFile;
    }
}
