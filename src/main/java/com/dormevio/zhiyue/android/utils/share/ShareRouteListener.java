/*
 * On retry, reopens the community share dialog for the given url, with ShareAction.shareMode and
 * the fixed values 2 and 3. The CommunityItem argument is not used.
 */
package com.dormevio.zhiyue.android.utils.share;

import android.app.Activity;

import com.dormevio.zhiyue.android.view.activity.community.CommunityShareDialog;
import com.dormevio.zhiyue.android.view.activity.community.CommunityItem;

class ShareRouteListener implements ShareAction.RetryHandler {
    final
    ShareAction owner;

    ShareRouteListener(ShareAction shareAction) {
        owner = shareAction;
    }

    @Override
    public void onRetry(CommunityItem item, String url) {
        // owner.context must be an Activity, or this cast throws ClassCastException.
        CommunityShareDialog.show((Activity) owner.context, url, ShareAction.shareMode, 2, 3);
    }
}
