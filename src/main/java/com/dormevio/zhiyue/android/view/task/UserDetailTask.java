package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.ZhiyueModel;

/**
 * Loads the profile of a user in the background; the callback may be null.
 */
public class UserDetailTask {

    final ZhiyueModel zhiyueModel;

    public UserDetailTask(ZhiyueModel zhiyueModel) {
        this.zhiyueModel = zhiyueModel;
    }

    public void loadUser(String userId, HomePageLoadTask.UserLoadCallback callback) {
        new HomePageLoadTask(zhiyueModel, userId).setCallback(callback).execute();
    }
}
