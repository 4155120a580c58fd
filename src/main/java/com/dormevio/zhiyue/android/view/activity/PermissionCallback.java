/*
 * Permission result callback that lets the splash activity continue through onPermissionsChecked.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.hjq.permissions.OnPermission;

import java.util.List;

/**
 * 权限申请
 */
class PermissionCallback implements OnPermission {

    final SplashActivityBase baseActivity;

    PermissionCallback(SplashActivityBase baseActivity) {
        this.baseActivity = baseActivity;
    }

    // 获取到权限
    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        // A partial grant does not continue here. Only a full grant or the denial callback calls
        // onPermissionsChecked.
        if (isAll) {
            baseActivity.onPermissionsChecked();
        }
    }

    // 未获取到权限
    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // A denial still continues startup.
        baseActivity.onPermissionsChecked();
    }
}
