/*
 * Answers whether the current user may post by negating the ban flag held on the application's API
 * client.
 */
package com.dormevio.zhiyue.android.view.activity.main;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;

/**
 * 发布权限：服务端封禁的用户不能发帖
 */
public class UserPermissionChecker {

    public static boolean hasPermission(ZhiyueModel model) {
        return !ZhiyueApplication.getInstance().getZhiyueApiClient().isVipBaned();
    }
}
