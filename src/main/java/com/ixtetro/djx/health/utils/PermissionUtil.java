package com.ixtetro.djx.health.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import lib.extend.AppEx;

/**
 * 权限管理
 */
public class PermissionUtil {

    /**
     * 打开本应用的系统设置页（权限管理）
     */
    public static void gotoPermission() {
        Context ct = AppEx.ct();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + ct.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ct.startActivity(intent);
    }
}
