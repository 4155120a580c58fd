/*
 * Handles the result of a corporate profile load. When the viewer is the owner it stores the
 * profile in UserManager, then it hands the profile to the header view and refreshes the feed
 * adapter. Errors and null profiles are ignored, and onBeginLoad does nothing.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.api.model.meta.VoCorporateProfile;
import com.dormevio.zhiyue.android.view.task.CorporateProfileLoadTask;

class CorporateProfileCallback implements CorporateProfileLoadTask.ProfileListener {
    final CorporateHomeLoadController controller;

    CorporateProfileCallback(CorporateHomeLoadController controller) { this.controller = controller; }

    @Override
    public void onProfileResult(Exception e, VoCorporateProfile profile) {
        if(e == null && profile != null) {
            // 更新UserManager里profile的内容
            if (controller.isOwner) controller.zhiyueModel.getUserManager().setCorporateProfile(profile);
            // The header is updated for both owner and visitor.
            controller.headerView.setProfile(profile);
            // 同步刷新
            controller.feedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBeginLoad() {

    }
}
