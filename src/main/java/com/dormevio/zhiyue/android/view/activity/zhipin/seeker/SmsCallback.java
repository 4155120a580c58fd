/*
 * Receives the result of the SMS code request. Any error, empty result or non-zero code re-enables
 * the auth code button so another request can be made, and only a code of 0 starts the countdown
 * timer.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.seeker;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class SmsCallback implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<String>> {
    final CreationResumeActivity activity;
    final CreationResumeActivity.AuthCodeTimer callback;

    SmsCallback(CreationResumeActivity activity, CreationResumeActivity.AuthCodeTimer callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void handle(Exception err, CommonResponseWrapper<String> result, int fromId) {
        if (err != null || result == null || result.getCode() != 0) {
            activity.setAuthCodeEnabled(true);
        } else {
            callback.start();
        }
    }
}
