/*
 * Handles the "beHelper" web call by sending the user to one of three screens depending on account
 * state. Anonymous users go to login. Users whose warm-user flag is "1" go to the
 * wait-for-my-reply help screen for the mutual clip. Everyone else goes to the what-I-can-do
 * screen.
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

public class BeHelperItem extends JsApi {
    /**
     * Never assigned here, so it holds Java's default 0 when passed to the superclass.
     */
    static int menuId;
    Activity activity;

    public BeHelperItem(Activity activity) {
        super("beHelper", menuId);
        this.activity = activity;
    }

    @Override
    public void doJsApi() {
        ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        if (zhiyueModel.isUserAnonymous()) {
            VipLoginActivity.start(activity);
        } else if ("1".equals(zhiyueModel.getUser().getIsWarmUser())) {
            ClipMeta mutualMeta = ZhiyueApplication.getInstance().getZhiyueModel().getAppClips().getMutualClip();
            // A missing mutual clip gives an empty id instead of a null.
            HelpWaitMeReplyActivity.start(activity, (mutualMeta == null ? "" : mutualMeta.getId()));
        } else {
            WhatICanDoActivity.launchWithUserDesc(
                    activity, 52, "");
        }
    }

    @Override
    public boolean needLoginIn() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }
}
