package lib.extend.fitter;

import android.content.res.Resources;

import lib.extend.AppEx;

/**
 * dp and dimension resources in px, from the app context only (usable in field initializers).
 */
public class DpFitter
{
    public static int dp(float dp)
    {
        return Math.round(dp * res().getDisplayMetrics().density);
    }

    public static int dimen(int dimenRes)
    {
        return res().getDimensionPixelSize(dimenRes);
    }

    private static Resources res()
    {
        return AppEx.ct() == null ? Resources.getSystem() : AppEx.ct().getResources();
    }
}
