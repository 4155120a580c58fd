/*
 * Opens the dating-profile editor for the signed-in user. It first checks whether the current user
 * is anonymous and sends anonymous users to the login screen instead. Otherwise it passes the id
 * of the app's dating clip, or an empty string when none is configured.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.view.activity.jiaoyou.JiaoYouInfoActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;

public class DatingEditJsApi extends BaseJsApi {

    /**
     * Number of parameters this API takes
     */
    static int minParamCount = 0;

    Activity activity;

    public DatingEditJsApi(Activity activity) {
        super("datingEdit", minParamCount);
        this.activity = activity;
    }

    /**
     * Reports that this API requires a signed-in user.
     */
    @Override
    public boolean needLoginIn() {
        return true;
    }

    @Override
    public void doJsApi() {
        ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        // Anonymous users get the login screen instead of the editor.
        if (zhiyueModel.isUserAnonymous()) {
            VipLoginActivity.start(activity);
        } else {
            String pushClip = "";
            // Both getAppClips and its dating clip may be absent, and either case yields an empty
            // clip id.
            ClipMeta clipMeta = zhiyueModel.getAppClips() == null ? null : zhiyueModel.getAppClips().getJiaoYouClip();
            pushClip = clipMeta == null ? "" : clipMeta.getId();
            JiaoYouInfoActivity.start(activity, pushClip);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    }
}
