/*
 * Handles the page's "signDetail" call by opening the sign-in screen with the arguments true and
 * 0. The call takes no page parameters, and activity results are ignored.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.vip.VipSignInActivity;

/**
 * 打开签到详情页面
 */
public class SignDetailJsApi extends JsApi {

    static int jsApiVersion = 0;

    public SignDetailJsApi(Activity activity) {
        super("signDetail", jsApiVersion);
        this.activity = activity;
    }

    Activity activity;

    @Override
    public void doJsApi() {
        VipSignInActivity.start(activity, true, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Returns false here, so this API does not request whatever login gate the base JsApi applies
     * through this check.
     */
    @Override
    public boolean needLoginIn() {
        return false;
    }

}
