/*
 * Handles "profileEdit" by opening the profile info screen from the given activity. It takes no
 * parameters, declares through needLoginIn that it needs login, and ignores any activity result.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.vip.VipInfoActivityV2;

public class ProfileEditJsApi extends JsApi {
    Activity activity;
    static int minVersion = 0;

    public ProfileEditJsApi(Activity activity) {
        super("profileEdit", minVersion);
        this.activity = activity;
    }

    @Override
    public void doJsApi() {
        VipInfoActivityV2.start(activity);
    }

    @Override
    public boolean needLoginIn() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
