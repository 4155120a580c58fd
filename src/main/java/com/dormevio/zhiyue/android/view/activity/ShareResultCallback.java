/*
 * Receives the outcome of the share report sent by ShareSNSListener. Both the start handler and
 * the result handler are empty, so neither an error nor a result of that request changes anything
 * here.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ShareResultCallback implements AsyncQueryTask.LoadCallback<ActionMessage> {
    final ShareSNSListener shareListener;

    ShareResultCallback(ShareSNSListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void handle(Exception ex, ActionMessage result, int seq) {

    }

    @Override
    public void onBegin() {

    }
}
