package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

/**
 * Logs a user action (an event id such as "20001" with its values) to the server in the
 * background.
 */
public class ActionLogTask {

    /** The orders a service list can be sorted by. */
    public enum SortMode {
        TIMES("times"), NEW("new"), NEAR("near");

        final String value;

        SortMode(String value) {
            this.value = value;
        }
    }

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

    /** Logs the order the user sorted a list by. */
    public void logSort(SortMode mode) {
        log("sort", mode.value, null, null, null);
    }

    /**
     * Logs a call to a number shown on a page; source names the page ("corporate", ...), the target is
     * the item the number belongs to, or else its clip.
     */
    public void logPhoneCall(String phone, String clipId, String itemId, String userId, String source) {
        log("call", phone, source, StringUtils.isBlank(itemId) ? clipId : itemId, null);
    }
}
