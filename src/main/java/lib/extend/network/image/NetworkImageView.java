package lib.extend.network.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.extend.LogMgr;
import lib.extend.network.image.renderer.BaseRenderer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * ImageView that loads its picture off the main thread:
 * view.url(u).placeHolder(res).renderer(r).resize(w, h).fade(ms).load().
 * The url may be http(s) (downloaded once into the disk cache), a content:// or file:// uri, a
 * file path, or a MediaStore image id. The placeholder shows while loading and when the url is
 * empty or fails. Loaded bitmaps are kept in a memory cache.
 */
public class NetworkImageView extends ImageView
{
    private static final String TAG = "NetworkImageView";

    /** Longest side of a picture decoded without resize() */
    private static final int KMaxSidePx = 1024;

    private static final String KMediaUri = "content://media/external/images/media/";

    private static String mCacheDir;

    private static final LruCache<String, Bitmap> mMemCache = new LruCache<String, Bitmap>(16 * 1024 * 1024)
    {
        @Override
        protected int sizeOf(String key, Bitmap value)
        {
            return value.getByteCount();
        }
    };

    private static final ExecutorService mPool = Executors.newFixedThreadPool(3);

    private static OkHttpClient mClient;

    private static Handler mMainHandler;

    private String mUrl;
    private int mPlaceHolder;
    private BaseRenderer mRenderer;
    private int mResizeW;
    private int mResizeH;
    private int mFadeMs;
    private float mAspectRatio;

    /** Key of the picture this view waits for; an older load that ends later is dropped. */
    private String mLoadingKey;

    public NetworkImageView(Context context)
    {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Disk cache of downloaded pictures (AppEx sets it from getNetworkImageCacheDir()).
     */
    public static void setCacheDir(String dir)
    {
        mCacheDir = dir;
    }

    public NetworkImageView url(String url)
    {
        mUrl = url;
        return this;
    }

    public NetworkImageView placeHolder(int resId)
    {
        mPlaceHolder = resId;
        return this;
    }

    public NetworkImageView renderer(BaseRenderer renderer)
    {
        mRenderer = renderer;
        return this;
    }

    /**
     * Decode at about this size (px).
     */
    public NetworkImageView resize(int w, int h)
    {
        mResizeW = w;
        mResizeH = h;
        return this;
    }

    /**
     * Fade-in time of the loaded picture; 0 = none.
     */
    public NetworkImageView fade(int ms)
    {
        mFadeMs = ms;
        return this;
    }

    /**
     * Height = width / ratio.
     */
    public void setAspectRatio(float ratio)
    {
        mAspectRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mAspectRatio > 0)
        {
            int w = getMeasuredWidth();
            setMeasuredDimension(w, Math.round(w / mAspectRatio));
        }
    }

    public void load()
    {
        final String url = mUrl;
        final int w = mResizeW;
        final int h = mResizeH;
        final BaseRenderer renderer = mRenderer;
        final int fade = mFadeMs;
        if (url == null || url.trim().isEmpty())
        {
            mLoadingKey = null;
            showPlaceHolder();
            return;
        }
        final String key = url + "|" + w + "x" + h + "|" + (renderer == null ? "" : renderer.getKey());
        mLoadingKey = key;
        Bitmap cached = mMemCache.get(key);
        if (cached != null)
        {
            setImageBitmap(cached);
            return;
        }
        showPlaceHolder();
        final Context ct = getContext().getApplicationContext();
        mPool.execute(new Runnable()
        {
            @Override
            public void run()
            {
                Bitmap bmp = null;
                try
                {
                    bmp = decode(ct, url, w, h);
                    if (bmp != null && renderer != null)
                    {
                        bmp = renderer.render(bmp);
                    }
                }
                catch (Exception e)
                {
                    LogMgr.e(TAG, "load " + url, e);
                }
                if (bmp != null)
                {
                    mMemCache.put(key, bmp);
                }
                final Bitmap result = bmp;
                mainHandler().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (result != null && key.equals(mLoadingKey))
                        {
                            setImageBitmap(result);
                            if (fade > 0)
                            {
                                setAlpha(0f);
                                animate().alpha(1f).setDuration(fade).start();
                            }
                        }
                    }
                });
            }
        });
    }

    private void showPlaceHolder()
    {
        if (mPlaceHolder != 0)
        {
            setImageResource(mPlaceHolder);
        }
        else
        {
            setImageDrawable(null);
        }
    }

    /** Worker thread: the picture of url, decoded at about w x h, or null. */
    private static Bitmap decode(Context ct, String url, int w, int h) throws IOException
    {
        String lower = url.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://"))
        {
            return decodeFile(download(ct, url), w, h);
        }
        if (url.matches("\\d+"))
        {
            url = KMediaUri + url;
        }
        if (url.startsWith("content://") || url.startsWith("file://"))
        {
            Uri uri = Uri.parse(url);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            try (InputStream in = ct.getContentResolver().openInputStream(uri))
            {
                BitmapFactory.decodeStream(in, null, opts);
            }
            opts.inSampleSize = sampleSize(opts, w, h);
            opts.inJustDecodeBounds = false;
            try (InputStream in = ct.getContentResolver().openInputStream(uri))
            {
                return BitmapFactory.decodeStream(in, null, opts);
            }
        }
        return decodeFile(new File(url), w, h);
    }

    private static Bitmap decodeFile(File file, int w, int h)
    {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        if (opts.outWidth <= 0)
        {
            return null;
        }
        opts.inSampleSize = sampleSize(opts, w, h);
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
    }

    private static int sampleSize(BitmapFactory.Options opts, int w, int h)
    {
        int maxW = w > 0 ? w : KMaxSidePx;
        int maxH = h > 0 ? h : KMaxSidePx;
        int sample = 1;
        while (opts.outWidth / (sample * 2) >= maxW && opts.outHeight / (sample * 2) >= maxH)
        {
            sample *= 2;
        }
        return sample;
    }

    /** The disk cache file of url, downloaded first if absent. */
    private static File download(Context ct, String url) throws IOException
    {
        File dir = mCacheDir == null ? ct.getCacheDir() : new File(mCacheDir);
        if (!dir.exists() && !dir.mkdirs())
        {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
        if (file.exists())
        {
            return file;
        }
        File tmp = File.createTempFile(file.getName(), ".tmp", dir);
        try
        {
            try (Response resp = client().newCall(new Request.Builder().url(url).build()).execute())
            {
                if (!resp.isSuccessful())
                {
                    throw new IOException("HTTP " + resp.code() + " " + url);
                }
                try (InputStream in = resp.body().byteStream(); OutputStream out = new FileOutputStream(tmp))
                {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1)
                    {
                        out.write(buf, 0, n);
                    }
                }
            }
            if (!tmp.renameTo(file))
            {
                throw new IOException("cannot write " + file);
            }
        }
        finally
        {
            // Does nothing after the rename; removes a part-file a failed download left.
            tmp.delete();
        }
        return file;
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
}
