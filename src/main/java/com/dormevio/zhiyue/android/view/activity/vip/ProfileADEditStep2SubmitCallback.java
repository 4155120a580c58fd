/*
 * Reports the result of saving a profile ad from the step-2 screen.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * A saved ad closes the screen; otherwise the error or the server's message is shown.
 */
class ProfileADEditStep2SubmitCallback implements AsyncQueryTask.LoadCallback<ActionMessage> {

    final ProfileADEditStep2Activity activity;

    ProfileADEditStep2SubmitCallback(ProfileADEditStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, ActionMessage result, int count) {
        // An exception takes precedence over any result. A null result or a non-zero code shows
        // the server's message, or 提交失败 when there is no message.
        if (e != null) {
            ToastUtils.showError(activity.getActivity(), e);
        } else if (result == null || result.getCode() != 0) {
            activity.notice(result != null && result.getMessage() != null ? result.getMessage() : "提交失败");
        } else {
            activity.notice("提交成功");
            // The screen closes only on code 0, so after a failed save the user can try again.
            activity.finish();
        }
    }
}
