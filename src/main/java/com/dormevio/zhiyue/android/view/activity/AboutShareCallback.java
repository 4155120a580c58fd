/*
 * Receives the social share data loaded for the about screen and, once it is non-null, makes the
 * activity's share view open that share when tapped.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.SocialShare;
import com.dormevio.zhiyue.android.view.task.ShareAppTask;

class AboutShareCallback implements ShareAppTask.ShareSheetListener {

    final AboutActivity aboutActivity;

    AboutShareCallback(AboutActivity aboutActivity) {
        this.aboutActivity = aboutActivity;
    }

    @Override
    public void onSocialShareLoaded(SocialShare share) {
        // A null share leaves the share view with no click handler.
        if (null != share) {
            aboutActivity.shareView.setOnClickListener(new ShareClickListener(this, share));
        }
    }
}
