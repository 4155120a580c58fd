/*
 * Reads the chosen app id and user token from the Intent, stores a non-blank token in the user
 * settings, launches the app through AppLauncher and finishes at once, so this page does not stay
 * on the back stack.
 */
package com.dormevio.zhiyue.android.view.activity.square;

import android.os.Bundle;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.activity.jump.SquareSplashIntents;
import com.dormevio.zhiyue.android.view.activity.launcher.AppLauncher;

/**
 * 广场选中应用后的过渡页：记下带来的用户凭证，再从启动页打开选中的应用
 */
public class SquareSplashActivity extends ZhiyueActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        String appId = SquareSplashIntents.getAppId(getIntent());
        String userToken = SquareSplashIntents.getUserToken(getIntent());
        // Without an app id there is nothing to launch, so the page closes quietly.
        if (StringUtils.isBlank(appId)) {
            finish();
            return;
        }
        // Without a token the chosen app starts with its own login state.
        if (StringUtils.isNotBlank(userToken)) {
            ZhiyueApplication.getInstance().getUserSettings().setUserToken(userToken);
        }
        AppLauncher.start(this, appId);
        finish();
    }
}
