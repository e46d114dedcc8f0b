package lib.network.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lib.network.param.NameValuePair;

/**
 * One HTTP request, built only through Builder.
 */
public class NetworkRequest
{
    /**
     * get: params in the query string; post: form-urlencoded params; post_string: the raw value
     * of the param "content" as the body; upload: multipart/form-data with the params as text
     * parts; download: a GET whose body is saved to a file.
     */
    public enum TMethod
    {
        get, post, post_string, upload, download
    }

    /** The param whose value is the whole body of a postString request */
    public static final String KContent = "content";

    private String mUrl;
    private TMethod mMethod = TMethod.get;
    private List<NameValuePair> mHeaders = new ArrayList<>();
    private List<NameValuePair> mParams = new ArrayList<>();
    private String mDownloadDir;
    private String mDownloadFileName;

    private NetworkRequest()
    {
    }

    public String getUrl()
    {
        return mUrl;
    }

    public TMethod getMethod()
    {
        return mMethod;
    }

    public List<NameValuePair> getHeaders()
    {
        return Collections.unmodifiableList(mHeaders);
    }

    public List<NameValuePair> getParams()
    {
        return Collections.unmodifiableList(mParams);
    }

    /**
     * The value of the first param with this name, or null.
     */
    public String getParam(String name)
    {
        for (NameValuePair p : mParams)
        {
            if (p.getName().equals(name))
            {
                return p.getValue();
            }
        }
        return null;
    }

    public String getDownloadDir()
    {
        return mDownloadDir;
    }

    public String getDownloadFileName()
    {
        return mDownloadFileName;
    }

    public static class Builder
    {
        private final NetworkRequest mRequest = new NetworkRequest();

        public Builder(String url)
        {
            mRequest.mUrl = url;
        }

        public Builder get()
        {
            mRequest.mMethod = TMethod.get;
            return this;
        }

        public Builder post()
        {
            mRequest.mMethod = TMethod.post;
            return this;
        }

        public Builder postString()
        {
            mRequest.mMethod = TMethod.post_string;
            return this;
        }

        public Builder upload()
        {
            mRequest.mMethod = TMethod.upload;
            return this;
        }

        public Builder downloadFile(String saveDir, String fileName)
        {
            mRequest.mMethod = TMethod.download;
            mRequest.mDownloadDir = saveDir;
            mRequest.mDownloadFileName = fileName;
            return this;
        }

        /**
         * A null name or value is skipped.
         */
        public Builder header(String name, String value)
        {
            if (name != null && value != null)
            {
                mRequest.mHeaders.add(new NameValuePair(name, value));
            }
            return this;
        }

        /**
         * A null name or value is skipped.
         */
        public Builder param(String name, String value)
        {
            if (name != null && value != null)
            {
                mRequest.mParams.add(new NameValuePair(name, value));
            }
            return this;
        }

        public Builder param(String name, int value)
        {
            return param(name, String.valueOf(value));
        }

        public Builder param(String name, long value)
        {
            return param(name, String.valueOf(value));
        }

        public NetworkRequest build()
        {
            return mRequest;
        }
    }
}
