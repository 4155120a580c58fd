/*
 * Applies a loaded user to the profile screen by updating the VIP header and refreshing the
 * adapter. When the profile is the user's own, it also stores the user in the user manager. An
 * error or a null user changes nothing.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.task.HomePageLoadTask;

class UserLoadCallback implements HomePageLoadTask.UserLoadCallback {
    final OtherProfileActivitiesController fragment;

    UserLoadCallback(OtherProfileActivitiesController otherProfileActivitiesController) {
        this.fragment = otherProfileActivitiesController;
    }

    @Override
    public void handle(Exception exception, User user) {
        if (exception == null && user != null) {
            if (this.fragment.isSelf) {
                this.fragment.zhiyueModel.getUserManager().setUser(user);
            }
            this.fragment.vipHeader.setUser(user);
            // The adapter is notified so rows that depend on the user are redrawn.
            this.fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBeginLoad() {
    }
}
