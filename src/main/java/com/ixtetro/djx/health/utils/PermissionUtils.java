package com.ixtetro.djx.health.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限工具
 */
public class PermissionUtils {
    /**
     * 申请权限的请求码，结果回到 Activity.onRequestPermissionsResult
     */
    public static final int KRequestCode = 601;

    /**
     * 检测权限
     *
     * @return true: 还有未授予的权限
     */
    public static boolean checkPermissions(Activity activity, ArrayList<String> permissions) {
        return !getDeniedPermissions(activity, permissions).isEmpty();
    }

    /**
     * 申请还未授予的权限
     */
    public static void checkRequiredPermissions(Activity activity, ArrayList<String> permissions) {
        List<String> denied = getDeniedPermissions(activity, permissions);
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), KRequestCode);
        }
    }

    private static List<String> getDeniedPermissions(Activity activity, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
