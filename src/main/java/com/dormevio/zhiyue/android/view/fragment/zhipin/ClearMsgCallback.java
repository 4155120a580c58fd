/*
 * Load callback whose handle method casts the untyped task result to ClearMsgResult and passes it
 * on, with the error and method code, to onClearResult.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.ClearMsgResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ClearMsgCallback implements AsyncQueryTask.LoadCallback {

    final ZhipinJobResumeFragment fragment;

    ClearMsgCallback(ZhipinJobResumeFragment context) {
        fragment = context;
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void handle(Exception e, Object data, int method) {
        // A null result passes the cast, but any other type would throw ClassCastException.
        onClearResult(e, (ClearMsgResult) data, method);
    }

    public void onClearResult(Exception e, ClearMsgResult result, int method) {

    }

}
