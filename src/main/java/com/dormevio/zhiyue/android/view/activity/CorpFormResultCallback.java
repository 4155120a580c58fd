/*
 * Receives the corporate-profile load started by CorpFormJsApi and opens the corporate editor for
 * result. If the profile has a corporate record, its fields prefill the editor; otherwise the
 * editor opens for the current user. Every start uses the owner's requestCode, so the owner's
 * onActivityResult can match the reply.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.VoCorporate;
import com.dormevio.zhiyue.android.api.model.meta.VoCorporateProfile;
import com.dormevio.zhiyue.android.view.activity.corporate.CorporateHomeEditActivity;
import com.dormevio.zhiyue.android.view.task.CorporateProfileLoadTask;

class CorpFormResultCallback implements CorporateProfileLoadTask.ProfileListener {
    /**
     * Source of the activity to start from and the request code to start with.
     */
    final CorpFormJsApi owner;

    CorpFormResultCallback(CorpFormJsApi jsApi) {
        owner = jsApi;
    }

    /**
     * No loading UI is shown.
     */
    @Override
    public void onBeginLoad() {
    }

    @Override
    public void onProfileResult(Exception e, VoCorporateProfile profile) {
        // Without a loaded corporate profile, open the editor for the current user
        if (e != null || profile == null) {
            CorporateHomeEditActivity.startForUser(owner.activity, owner.requestCode, ZhiyueApplication.getInstance().getZhiyueModel().getUserId());
            return;
        }
        // A profile without a corporate record takes the same user-only path as a failed load.
        VoCorporate corporate = profile.getCorporate();
        if (corporate != null) {
            // Each field is passed individually to prefill the editor.
            CorporateHomeEditActivity.start(owner.activity, owner.requestCode, corporate.getId(), corporate.getName(),
                    corporate.getShortName(), corporate.getLogo(), corporate.getOwnerId(), corporate.getDesc(),
                    corporate.getAddress(), corporate.getLbs(), corporate.getTelephone(), corporate.getCorporateAuth());
        } else {
            CorporateHomeEditActivity.startForUser(owner.activity, owner.requestCode, ZhiyueApplication.getInstance().getZhiyueModel().getUserId());
        }
    }
}
