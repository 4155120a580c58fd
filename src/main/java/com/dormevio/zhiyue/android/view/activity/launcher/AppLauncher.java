/*
 * Stores the chosen app id in the user settings before starting SplashActivity, so the choice is
 * already saved when the splash screen launches.
 */
package com.dormevio.zhiyue.android.view.activity.launcher;

import android.content.Context;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.SplashActivity;

/**
 * 打开选定的城市应用：记下选择，从启动页重新启动
 */
public class AppLauncher {

    public static void start(Context context, String appId) {
        ZhiyueApplication.getInstance().getUserSettings().setSelectAppId(appId);
        Intent intent = new Intent(context, SplashActivity.class);
        // CLEAR_TOP closes activities above an existing SplashActivity in the task instead of
        // stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
