package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

/**
 * Logs a user action (an event id such as "20001" with its values) to the server in the
 * background.
 */
public class ActionLogTask {

    final ZhiyueApplication application;

    public ActionLogTask(ZhiyueApplication application) {
        this.application = application;
    }

    /**
     * Logs the action of the signed-in user with three values; the callback may be null.
     */
    public void log(final String action, final String value, final String eventId, final String targetId,
                    AsyncQueryTask.LoadCallback callback) {
        new AsyncQueryTask<ActionMessage>() {
            @Override
            protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
                result.result = application.getZhiyueModel().submitActionExtended(
                        application.getZhiyueModel().getUserId(), action, value, eventId, targetId);
            }
        }.setCallback(callback).execute();
    }

    /**
     * Logs one event with its value; failures are dropped.
     */
    public void logAction(final String eventId, final String value) {
        new AsyncQueryTask<Object>() {
            @Override
            protected void query(AsyncQueryTask<Object>.QueryResult result) throws Exception {
                result.result = application.getZhiyueModel().performAction(eventId, value);
            }
        }.execute();
    }
}
