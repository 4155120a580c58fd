/*
 * Handles the result of the SMS code request sent by SendCodeClickListener. On failure it makes
 * the send button clickable again; on success it starts the listener's SendCodeTimer.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class SendCodeCallback implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<String>> {
    SendCodeCallback(SendCodeClickListener sendCodeClickListener) {
        this.parent = sendCodeClickListener;
    }

    private final SendCodeClickListener parent;

    @Override
    public void onBegin() {

    }

    @Override
    public void handle(Exception e, CommonResponseWrapper<String> result, int totalCount) {
        // An exception, a null response or any nonzero response code all count as failure.
        if (e != null || result == null || result.getCode() != 0) {
            parent.sendButton.setClickable(true);
        } else {
            parent.successCallback.start();
        }
    }
}
