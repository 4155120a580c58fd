/*
 * Handles the "talentHome" JS API call, which takes no parameters. Anonymous users are sent to the
 * login screen, and signed-in users get the master list screen for their own user id. needLoginIn
 * reports true, so callers that honour it can gate the call before doJsApi runs.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.activity.vip.master.MasterListActivity;

public class TalentHomeAction extends JsApi {

    static int paramCount;
    Activity activity;

    public TalentHomeAction(Activity context) {
        super("talentHome", paramCount);
        this.activity = context;
    }

    @Override
    public void doJsApi() {

        final ZhiyueModel zm = ZhiyueApplication.getInstance().getZhiyueModel();
        // The check is repeated here, so a direct call by an anonymous user still ends at login
        // instead of opening the list.
        if (zm.isUserAnonymous()) {
            VipLoginActivity.start(activity);
            return;
        }
        String userId = zm.getUserId();
        // The three trailing arguments are passed as empty strings.
        MasterListActivity.start(activity, userId, "", "", "");
    }

    @Override
    public boolean needLoginIn() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

}
