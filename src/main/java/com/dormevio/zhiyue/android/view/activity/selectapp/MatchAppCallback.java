/*
 * Receives the result of the match-app query and passes it on to the AppMatchHelper's callback as
 * either success or failure.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import com.dormevio.zhiyue.android.model.meta.selectApp.MatchAppResult;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class MatchAppCallback implements AsyncQueryTask.LoadCallback<MatchAppResult> {

    final AppMatchHelper helper;

    MatchAppCallback(AppMatchHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, MatchAppResult result, int method) {
        handleResult(e, result, method);
    }

    /**
     * Does nothing at all when the helper has no callback, not even logging.
     */
    public void handleResult(Exception e, MatchAppResult result, int method) {
        if (helper.callback != null) {
            Logger.debug("SelectAppAutomateHelp", "asyncGetMatchApp handle");
            // Success needs all three conditions: no exception, a non-null result, and a result
            // code of 0. For example, a result with code 1 and no exception still goes to
            // onFailed.
            if (e == null && result != null && result.getResult() == 0) {
                Logger.debug("SelectAppAutomateHelp",
                        "asyncGetMatchApp handle callback.onSuccess");
                helper.callback.onSuccess(result);
            } else {
                Logger.errorWithThrowable("SelectAppAutomateHelp",
                        "asyncGetMatchApp getMatchApp error "
                                + (result == null ? " result is null  "
                                : result.getMessage()), e);
                Logger.debug("SelectAppAutomateHelp",
                        "asyncGetMatchApp handle callback.onFailed");
                // The failure reason passed on is always empty. The details go only to the log
                // above.
                helper.callback.onFailed("");
            }
        }
    }
}
