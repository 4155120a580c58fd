/*
 * Handles the server's reply to releasing or editing a service. Success needs no error, a
 * response, and a code of 0.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.app.Activity;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * The service was saved: the screen closes with RESULT_OK; otherwise posting is possible again.
 */
class PublishServiceCallback implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<String>> {

    final PublishServiceActivity activity;

    PublishServiceCallback(PublishServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception error, CommonResponseWrapper<String> result, int count) {
        if (error == null && result != null && result.getCode() == 0) {
            activity.notice(R.string.submit_success);
            // setResult is called before finish so that the result reaches the screen that opened
            // this one.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }
        // On failure the post button is enabled again so the user can resubmit. The server's
        // message is shown if it has text; otherwise the generic submit-fail string appears, for
        // example after a network error with no response.
        activity.postButton.setEnabled(true);
        activity.notice(result != null && StringUtils.isNotBlank(result.getMessage())
                ? result.getMessage() : activity.getString(R.string.submit_fail));
    }
}
