package lib.network;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.network.error.ConnectionNetError;
import lib.network.error.NetError;
import lib.network.error.ParseNetError;
import lib.network.model.NetworkListener;
import lib.network.model.NetworkRequest;
import lib.network.model.NetworkResponse;
import lib.network.param.NameValuePair;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs NetworkRequests with OkHttp. The call and listener.onNetworkResponse (the parse) run on an
 * OkHttp worker thread; onNetworkSuccess, onNetworkError and onNetworkProgress are posted to the
 * main looper. A cancelled request, or any request of a destroyed executor, gets no callback.
 */
public class NetworkExecutor
{
    private static final String KJsonType = "application/json;charset=UTF-8";

    private static OkHttpClient mClient;

    private static Handler mMainHandler;

    private final String mName;

    private NetworkListener mDefListener;

    /** Running calls and the what each was started with */
    private final Map<Call, Integer> mCalls = new HashMap<>();

    private volatile boolean mDestroyed;

    public NetworkExecutor(String name, NetworkListener defaultListener)
    {
        mName = name;
        mDefListener = defaultListener;
    }

    private static synchronized OkHttpClient client()
    {
        if (mClient == null)
        {
            mClient = new OkHttpClient();
        }
        return mClient;
    }

    private static synchronized Handler mainHandler()
    {
        if (mMainHandler == null)
        {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        return mMainHandler;
    }

    /**
     * A null listener means the executor's default listener.
     */
    public void execute(final int what, final NetworkRequest request, NetworkListener listener)
    {
        final NetworkListener l = listener == null ? mDefListener : listener;
        if (mDestroyed || l == null)
        {
            return;
        }
        Request okRequest;
        try
        {
            okRequest = toOkRequest(request);
        }
        catch (IllegalArgumentException e)
        {
            // A bad url or header value
            postError(null, l, what, new NetError(e.getMessage(), 0, e));
            return;
        }
        LogNetwork.d(mName + " " + request.getMethod() + " " + okRequest.url());

        final Call call = client().newCall(okRequest);
        synchronized (mCalls)
        {
            mCalls.put(call, what);
        }
        call.enqueue(new Callback()
        {
            @Override
            public void onFailure(Call c, IOException e)
            {
                postError(call, l, what, new ConnectionNetError(e.getMessage(), e));
            }

            @Override
            public void onResponse(Call c, Response response)
            {
                try
                {
                    handleResponse(call, l, what, request, response);
                }
                finally
                {
                    response.close();
                }
            }
        });
    }

    /** Worker thread: read the reply, parse it through the listener, then post the result. */
    private void handleResponse(Call call, NetworkListener l, int what, NetworkRequest request, Response response)
    {
        int code = response.code();
        if (!response.isSuccessful())
        {
            postError(call, l, what, new NetError("网络请求失败(" + code + ")", code, null));
            return;
        }
        NetworkResponse resp;
        try
        {
            if (request.getMethod() == NetworkRequest.TMethod.download)
            {
                File file = saveBody(call, l, what, request, response.body());
                resp = new NetworkResponse(code, response.headers().toMultimap(), "", file);
            }
            else
            {
                resp = new NetworkResponse(code, response.headers().toMultimap(), response.body().string(), null);
            }
        }
        catch (IOException e)
        {
            postError(call, l, what, new ConnectionNetError(e.getMessage(), e));
            return;
        }
        LogNetwork.d(mName + " " + what + " " + code + " " + resp.getText());

        final Object result;
        try
        {
            result = l.onNetworkResponse(what, resp);
        }
        catch (Exception e)
        {
            postError(call, l, what, new ParseNetError(e.getMessage(), e));
            return;
        }
        post(call, new Runnable()
        {
            @Override
            public void run()
            {
                l.onNetworkSuccess(what, result);
            }
        }, true);
    }

    private File saveBody(Call call, final NetworkListener l, final int what, NetworkRequest request, ResponseBody body)
            throws IOException
    {
        File dir = new File(request.getDownloadDir());
        if (!dir.exists() && !dir.mkdirs())
        {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, request.getDownloadFileName());
        final long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file))
        {
            int n;
            while ((n = in.read(buf)) != -1)
            {
                out.write(buf, 0, n);
                done += n;
                if (total > 0)
                {
                    final int percent = (int) (done * 100 / total);
                    if (percent != lastPercent)
                    {
                        lastPercent = percent;
                        post(call, new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                l.onNetworkProgress(what, percent, total);
                            }
                        }, false);
                    }
                }
            }
        }
        return file;
    }

    private static Request toOkRequest(NetworkRequest request)
    {
        Request.Builder b = new Request.Builder();
        for (NameValuePair h : request.getHeaders())
        {
            b.addHeader(h.getName(), h.getValue());
        }
        switch (request.getMethod())
        {
            case post:
                FormBody.Builder form = new FormBody.Builder();
                for (NameValuePair p : request.getParams())
                {
                    form.add(p.getName(), p.getValue());
                }
                return b.url(request.getUrl()).post(form.build()).build();
            case post_string:
                String content = request.getParam(NetworkRequest.KContent);
                return b.url(request.getUrl())
                        .post(RequestBody.create(content == null ? "" : content, MediaType.get(KJsonType))).build();
            case upload:
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (NameValuePair p : request.getParams())
                {
                    multipart.addFormDataPart(p.getName(), p.getValue());
                }
                return b.url(request.getUrl()).post(multipart.build()).build();
            default:
                // get and download: params become the query string
                HttpUrl url = HttpUrl.get(request.getUrl());
                HttpUrl.Builder ub = url.newBuilder();
                for (NameValuePair p : request.getParams())
                {
                    ub.addQueryParameter(p.getName(), p.getValue());
                }
                return b.url(ub.build()).get().build();
        }
    }

    private void postError(Call call, final NetworkListener l, final int what, final NetError error)
    {
        LogNetwork.d(mName + " " + what + " error: " + error.getMessage());
        post(call, new Runnable()
        {
            @Override
            public void run()
            {
                l.onNetworkError(what, error);
            }
        }, true);
    }

    /**
     * Runs r on the main thread unless the call was cancelled or the executor destroyed by then. The
     * last callback of a call also forgets it.
     */
    private void post(final Call call, final Runnable r, final boolean last)
    {
        mainHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                if (mDestroyed || (call != null && call.isCanceled()))
                {
                    return;
                }
                if (last && call != null)
                {
                    synchronized (mCalls)
                    {
                        mCalls.remove(call);
                    }
                }
                r.run();
            }
        });
    }

    public void cancel(int what)
    {
        synchronized (mCalls)
        {
            List<Call> done = new ArrayList<>();
            for (Map.Entry<Call, Integer> e : mCalls.entrySet())
            {
                if (e.getValue() == what)
                {
                    e.getKey().cancel();
                    done.add(e.getKey());
                }
            }
            for (Call c : done)
            {
                mCalls.remove(c);
            }
        }
    }

    public void cancelAll()
    {
        synchronized (mCalls)
        {
            for (Call c : mCalls.keySet())
            {
                c.cancel();
            }
            mCalls.clear();
        }
    }

    /**
     * Cancels everything and drops the default listener; the executor takes no more requests.
     */
    public void destroy()
    {
        mDestroyed = true;
        cancelAll();
        mDefListener = null;
    }
}
