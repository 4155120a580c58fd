/*
 * Turns an action reply into the operation listener's onSuccess or onFailure, showing the loading
 * view meanwhile. Both are reached through the delete listener's adapter and manager.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ProviderActionCallback implements AsyncQueryTask.LoadCallback<ActionMessage> {
    final DeleteConfirmListener outer;

    ProviderActionCallback(DeleteConfirmListener outer) {
        this.outer = outer;
    }

    @Override
    public void onBegin() {
        if (outer.adapter.manager.loadingView != null)
            outer.adapter.manager.loadingView.showLoading();
    }

    @Override
    public void handle(Exception e, final ActionMessage result, int id) {
        if (outer.adapter.manager.loadingView != null)
            outer.adapter.manager.loadingView.hideLoading();
        // An exception or a missing reply reports failure with a null message, and a non-zero code
        // passes the server's message. Only code 0 counts as success. Each call is skipped when no
        // listener is set.
        if (e != null || result == null) {
            if (outer.adapter.manager.operationListener != null)
                outer.adapter.manager.operationListener.onFailure(null);
        } else {
            if (result.getCode() != 0) {
                if (outer.adapter.manager.operationListener != null)
                    outer.adapter.manager.operationListener.onFailure(result.getMessage());
            } else {
                if (outer.adapter.manager.operationListener != null)
                    outer.adapter.manager.operationListener.onSuccess();
            }
        }
    }
}
