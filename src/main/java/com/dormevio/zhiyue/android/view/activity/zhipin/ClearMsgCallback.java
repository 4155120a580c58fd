/*
 * Load callback for a clear-message query. onBegin is empty, and handle forwards the error, result
 * and sequence number to handleResult, whose body is empty, so finishing the query changes no
 * state on the controller.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.ClearMsgResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ClearMsgCallback implements AsyncQueryTask.LoadCallback<ClearMsgResult> {
    final ZhipinMainController controller;

    ClearMsgCallback(ZhipinMainController controller) {
        this.controller = controller;
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void handle(Exception e, ClearMsgResult data, int seq) {
        handleResult(e, data, seq);
    }

    public void handleResult(Exception e, ClearMsgResult data, int seq) {

    }
}
