/*
 * Applies a loaded User to the home page. When the load succeeded it binds the user to the header,
 * the controller and the feed adapter, then refreshes the adapter; errors and null users are
 * ignored.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.task.HomePageLoadTask;

class UserInfoLoadCallback implements HomePageLoadTask.UserLoadCallback {
    final PersonalHomePageController homeFragment;

    UserInfoLoadCallback(PersonalHomePageController homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void handle(Exception err, User user) {
        if (err == null && user != null) {
            // On the viewer's own page, the loaded user also replaces the user manager's copy.
            if (this.homeFragment.isMe) {
                this.homeFragment.zhiyueModel.getUserManager().setUser(user);
            }
            this.homeFragment.headerView.bindUser(user);
            this.homeFragment.bindUserInfo(user);
            this.homeFragment.feedAdapter.setUserInfo(user);
            this.homeFragment.feedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBeginLoad() {
    }
}
