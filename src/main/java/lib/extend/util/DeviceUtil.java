package lib.extend.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;

import lib.extend.AppEx;

/**
 * 描述：设备与应用信息
 */
public class DeviceUtil {

    private static PackageInfo getPackageInfo() {
        try {
            return AppEx.ct().getPackageManager().getPackageInfo(AppEx.ct().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * versionCode, 0 if unknown
     */
    public static int getAppVersion() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : (int) info.getLongVersionCode();
    }

    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isNetworkEnable() {
        ConnectivityManager cm = (ConnectivityManager) AppEx.ct().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isSdcardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
