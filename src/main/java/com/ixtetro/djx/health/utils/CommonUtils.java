package com.ixtetro.djx.health.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.app.bluetoothlibrary.ByteTool;
import com.ixtetro.djx.health.BuildConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import lib.extend.AppEx;
import lib.extend.LogMgr;
import lib.extend.network.UrlUtil;
import lib.extend.util.TextUtil;

/**
 * 通用工具类
 */
public class CommonUtils {
    private static final String TAG = "CommonUtils";

    /**
     * 腾讯云 IM 的 SDKAppID（请填写自己的）
     */
    private static final int KImSdkAppId = 0;
    /**
     * 腾讯云 IM 的密钥（请填写自己的）
     */
    private static final String KImSecretKey = "YOUR_IM_SECRET_KEY";

    /**
     * 日期文本转毫秒，例如 ("2024-3-7", "yyyy-MM-dd")。无法解析时返回 0
     */
    public static long getMillisecondFromDateTime(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text).getTime();
        } catch (ParseException e) {
            LogMgr.e(TAG, "parse date failed: " + text, e);
            return 0;
        }
    }

    /**
     * 毫秒转 yyyyMMdd 形式的整数，例如 20240307
     */
    public static int getDateAsInt(long millis) {
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date(millis)));
    }

    /**
     * GPS 是否打开
     */
    public static boolean isGPSEnabled() {
        LocationManager lm = (LocationManager) AppEx.ct().getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 是否有定位权限（精确或粗略其一即可）
     */
    public static boolean isLocationPermissionEnabled() {
        Context ct = AppEx.ct();
        return ContextCompat.checkSelfPermission(ct, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(ct, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 全部定位提供者
     */
    public static List<String> getLocProviders(LocationManager lm) {
        return getLocProviders(lm, false);
    }

    /**
     * @param enabledOnly true: 只要已打开的定位提供者
     */
    public static List<String> getLocProviders(LocationManager lm, boolean enabledOnly) {
        return lm.getProviders(enabledOnly);
    }

    /**
     * 渠道名
     */
    public static String getAppChannel() {
        return BuildConfig.CHANNEL_NAME;
    }

    /**
     * 图片完整地址：相对路径拼上接口域名，完整地址和空值原样返回
     */
    public static String getImgFullUrl(String url) {
        if (TextUtil.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return UrlUtil.getBaseApiUrl() + (url.startsWith("/") ? "" : "/") + url;
    }

    public static int getImSdkId() {
        return KImSdkAppId;
    }

    public static String getImSecretKey() {
        return KImSecretKey;
    }

    /**
     * 直接拨打电话（需已有 CALL_PHONE 权限）
     */
    public static void call(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * 拼接两个字节数组
     */
    public static byte[] addBytes(byte[] data1, byte[] data2) {
        return ByteTool.mergeByteArray(data1, data2);
    }

    /**
     * 文字的宽高 {宽, 高}
     */
    public static int[] getTxtWH(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return new int[]{rect.width(), rect.height()};
    }
}
