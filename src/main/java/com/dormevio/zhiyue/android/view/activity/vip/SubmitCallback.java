/*
 * Controls the profile submit button: it is disabled while the submit runs and enabled again when
 * it returns. An error or a null startup shows the submit-failed notice and leaves the screen open
 * for another try.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.AppStartup;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * The profile was saved: the registration ends with RESULT_OK.
 */
class SubmitCallback implements AsyncQueryTask.LoadCallback<AppStartup> {

    final VipCodeLoginRegestUserInfoActivity activity;

    SubmitCallback(VipCodeLoginRegestUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
        activity.commitButton.setEnabled(false);
    }

    @Override
    public void handle(Exception error, AppStartup startup, int count) {
        activity.commitButton.setEnabled(true);
        if (error != null || startup == null) {
            activity.notice(R.string.submit_fail);
            return;
        }
        // The result is set before finish, so the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
