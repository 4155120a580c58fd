/*
 * Completion callback for an asynchronous query whose output is an ActionMessage. On success it
 * calls owner.dialogCallback with true and the target given at construction, then
 * owner.actionListener, each only if set. onBegin does nothing.
 */
package com.dormevio.zhiyue.android.utils.share;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ShareActionResultHandler implements AsyncQueryTask.LoadCallback {
    final ShareAction owner;
    final String target;
    ShareActionResultHandler(ShareAction shareAction, String s) {
        owner = shareAction;
        target = s;
    }

    @Override
    public void handle(Exception e, Object output, int loadType) {
        // output must be an ActionMessage or null; any other type throws ClassCastException here.
        handleActionResult(e, (ActionMessage) output, loadType);
    }

    @Override
    public void onBegin() {

    }

    public void handleActionResult(Exception result, ActionMessage model, int code) {

        do {
            // Success needs no exception, a non-null model and code 0. Any other case returns
            // silently with no listener called.
            if (result == null && model != null && model.getCode() == 0) {

                if (owner.dialogCallback != null) {
                    owner.dialogCallback.onBackDialogDo(true, target);
                }
                if (owner.actionListener != null) {
                    owner.actionListener.onAction(model);
                }
                break;
            }
        } while (false);
    }
}
