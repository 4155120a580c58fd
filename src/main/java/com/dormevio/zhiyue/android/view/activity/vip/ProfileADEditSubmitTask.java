package com.dormevio.zhiyue.android.view.activity.vip;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Saves the edited profile ad with the phone from the edit screen, the same way step 2 does.
 */
class ProfileADEditSubmitTask extends AsyncQueryTask<ActionMessage> {

    final ProfileADEditActivity activity;
    final String phone;

    ProfileADEditSubmitTask(ProfileADEditActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        result.result = ProfileADEditStep2SubmitTask.save(activity.draft, phone);
    }
}
