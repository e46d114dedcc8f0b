package lib.extend;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import java.io.File;

import lib.extend.network.image.NetworkImageView;
import lib.extend.util.ToastUtil;

/**
 * Application base. onCreate makes the context reachable through ct(), lets the app configure the
 * framework in setParams(), then sets up the image cache.
 */
public abstract class AppEx extends Application
{
    private static Context mContext;

    @Override
    public void onCreate()
    {
        super.onCreate();
        mContext = getApplicationContext();
        setParams();
        NetworkImageView.setCacheDir(getNetworkImageCacheDir());
    }

    /**
     * App configuration: log states, urls, title bar, decor and list settings.
     */
    protected abstract void setParams();

    /**
     * Disk cache of NetworkImageView.
     */
    protected String getNetworkImageCacheDir()
    {
        return new File(getCacheDir(), "img").getAbsolutePath();
    }

    public static Context ct()
    {
        return mContext;
    }

    public static Context getContext()
    {
        return mContext;
    }

    public static ContentResolver getExContentResolver()
    {
        return mContext.getContentResolver();
    }

    /**
     * Safe from any thread.
     */
    public static void showToast(String msg)
    {
        ToastUtil.makeToast(msg);
    }

    public static void showToast(int resId)
    {
        ToastUtil.makeToast(resId);
    }
}
