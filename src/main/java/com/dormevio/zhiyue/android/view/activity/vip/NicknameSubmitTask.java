/*
 * A background query that confirms the new member's profile. It reads avatarPath, gender and
 * nickname from the activity's fields when it runs, and stores the server's AppStartup answer as
 * its result.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import com.dormevio.zhiyue.android.api.model.meta.AppStartup;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Sends the new member's avatar, gender and nickname.
 */
class NicknameSubmitTask extends AsyncQueryTask<AppStartup> {

    final VipCodeLoginRegestUserInfoActivity activity;

    NicknameSubmitTask(VipCodeLoginRegestUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void query(QueryResult result) throws Exception {
        // The user id is taken from the model rather than the activity, so it is the user logged
        // in at the moment the task runs.
        result.result = activity.application.getZhiyueModel().memberConfirm(activity.avatarPath,
                activity.application.getZhiyueModel().getUserId(), activity.gender, activity.nickname);
    }
}
