/*
 * Receives the outcome of clearing a menu's messages. handle casts the result to ClearMsgResult
 * and passes it to handleResult, which takes no action on success or on error.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.a;

import com.dormevio.zhiyue.android.api.model.meta.ClearMsgResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class MenuClearCallback implements AsyncQueryTask.LoadCallback {
    final MenuAdapter adapter;

    MenuClearCallback(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, Object ret, int tag) {
        // The cast expects the ClearMsgResult produced by ClearMenuTask.
        handleResult(e, (ClearMsgResult) ret, tag);
    }

    public void handleResult(Exception e, ClearMsgResult r, int tag) {

    }
}
