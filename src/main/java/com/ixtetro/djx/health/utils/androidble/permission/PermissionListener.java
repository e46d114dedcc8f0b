package com.ixtetro.djx.health.utils.androidble.permission;

import java.util.List;

/**
 * 权限回调接口
 *
 */
public interface PermissionListener {

    /**
     * 运行时权限处理
     */
    void onGranted();

    /**
     * 用户取消了运行时权限
     *
     * @param deniedPermissions 拒被绝的权限
     */
    void onDenied(List<String> deniedPermissions);
}
