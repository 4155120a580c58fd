/*
 * Stores the share data fetched in ShareHelper's constructor on the helper. A null load is
 * ignored, leaving socialShare null so the next share() fetches again.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.SocialShare;
import com.dormevio.zhiyue.android.view.task.ShareAppTask;

class SocialShareSetter implements ShareAppTask.ShareSheetListener {
    final ShareHelper owner;

    SocialShareSetter(ShareHelper shareHelper) {
        this.owner = shareHelper;
    }

    @Override
    public void onSocialShareLoaded(SocialShare shareSheetMeta) {
        if (shareSheetMeta != null) {
            owner.socialShare = shareSheetMeta;
        }
    }
}
