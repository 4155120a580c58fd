/*
 * JS API registered as "myHelperReplied". An anonymous user goes to login, and a user whose
 * warm-user flag is "1" gets the replied list. Everyone else gets the what-I-can-do screen with
 * code 52 and an empty description.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.activity.help.HelpMyRepliedActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.activity.vip.account.WhatICanDoActivity;

public class MyHelperRepliedJsApi extends JsApi {
    static int sortOrder = 0;
    Activity activity;

    /**
     * Results are not handled by this API.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public MyHelperRepliedJsApi(Activity activity) {
        super("myHelperReplied", sortOrder);
        this.activity = activity;
    }

    @Override
    public void doJsApi() {
        ZhiyueModel model = ZhiyueApplication.getInstance().getZhiyueModel();
        if (model.isUserAnonymous()) {
            VipLoginActivity.start(this.activity);
        } else if ("1".equals(model.getUser().getIsWarmUser())) {
            HelpMyRepliedActivity.start(this.activity);
        } else {
            // The numeric code and empty description are passed to the launcher unchanged.
            WhatICanDoActivity.launchWithUserDesc(this.activity, 52, "");
        }
    }

    @Override
    public boolean needLoginIn() {
        return true;
    }
}
