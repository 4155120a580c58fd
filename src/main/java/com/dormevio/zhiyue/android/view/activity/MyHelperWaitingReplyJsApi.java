/*
 * JS API registered as "myHelperWaitingReply". It uses the same sign-in and warm-user checks as
 * the replied API. A warm user is taken to the waiting-reply list for the app's mutual clip, and
 * everyone else goes to login or the what-I-can-do screen.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.view.activity.help.HelpWaitMeReplyActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.activity.vip.account.WhatICanDoActivity;

public class MyHelperWaitingReplyJsApi extends JsApi {
    static int sortOrder = 0;
    Activity activity;

    /**
     * Results are not handled by this API.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public MyHelperWaitingReplyJsApi(Activity activity) {
        super("myHelperWaitingReply", sortOrder);
        this.activity = activity;
    }

    @Override
    public void doJsApi() {
        ZhiyueModel model = ZhiyueApplication.getInstance().getZhiyueModel();
        if (model.isUserAnonymous()) {
            VipLoginActivity.start(this.activity);
        } else if ("1".equals(model.getUser().getIsWarmUser())) {
            // The model is fetched again from the application instead of reusing the local one.
            ClipMeta mutualClip = ZhiyueApplication.getInstance().getZhiyueModel().getAppClips().getMutualClip();
            // With no mutual clip, an empty string is passed as the clip id.
            HelpWaitMeReplyActivity.start(this.activity, mutualClip == null ? "" : mutualClip.getId());
        } else {
            WhatICanDoActivity.launchWithUserDesc(this.activity, 52, "");
        }
    }

    @Override
    public boolean needLoginIn() {
        return true;
    }
}
