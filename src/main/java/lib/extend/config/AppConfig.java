package lib.extend.config;

import lib.extend.decor.ErrorDecorEx;
import lib.extend.inst.ErrorDecorInst;

/**
 * App-wide framework settings, set once by the app in setParams().
 */
public class AppConfig
{
    /** Refresh ways for IRefresh.refresh(int) */
    public static final int KRefreshSwipe = 0;
    public static final int KRefreshEmbed = 1;
    public static final int KRefreshDialog = 2;

    private static int mAppBgColorId;
    private static boolean mFlatBarEnabled = false;
    private static int mInitRefreshWay = KRefreshSwipe;
    private static Class<? extends ErrorDecorEx> mErrorDecorClz = ErrorDecorInst.class;

    /**
     * Colour resource of every screen's background; 0 keeps the theme's.
     */
    public static void appBgColorId(int colorRes)
    {
        mAppBgColorId = colorRes;
    }

    public static int getAppBgColorId()
    {
        return mAppBgColorId;
    }

    /**
     * Content is drawn under a transparent status bar, with a spacer of the status bar's height
     * above the title bar.
     */
    public static void enableFlatBar(boolean enable)
    {
        mFlatBarEnabled = enable;
    }

    public static boolean isFlatBarEnabled()
    {
        return mFlatBarEnabled;
    }

    /**
     * How a list loads its first page: KRefreshSwipe, KRefreshEmbed or KRefreshDialog.
     */
    public static void initRefreshWay(int way)
    {
        mInitRefreshWay = way;
    }

    public static int getInitRefreshWay()
    {
        return mInitRefreshWay;
    }

    /**
     * The view shown in place of the content after a failed embedded refresh; built with its
     * (Context) constructor.
     */
    public static void errorDecorClz(Class<? extends ErrorDecorEx> clz)
    {
        mErrorDecorClz = clz;
    }

    public static Class<? extends ErrorDecorEx> getErrorDecorClz()
    {
        return mErrorDecorClz;
    }
}
