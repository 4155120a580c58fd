/*
 * Sends a block or unblock of a user through ZhiyueModel in a background AsyncQueryTask and hands
 * the outcome to a BlacklistCallback as a BlacklistResult. block is a static shortcut that builds
 * a fresh service; unblock uses this instance; both go through run, which picks the model call by
 * its flag.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;

/**
 * Puts a user on the signed-in user's blacklist or takes them off, in the background.
 */
public class BlacklistService {

    public interface BlacklistCallback {
        void onResult(BlacklistResult result);
    }

    public static class BlacklistResult {
        public ActionMessage response;
        public Exception error;

        /** The server's message, else the exception's, else "". */
        public String getErrorMessage() {
            // A null or empty server message falls through to the exception's message, so the
            // server's text wins only when it has content.
            if (response != null && response.getMessage() != null && response.getMessage().length() > 0) {
                return response.getMessage();
            }
            if (error != null && error.getMessage() != null) {
                return error.getMessage();
            }
            return "";
        }
    }

    final ZhiyueModel zhiyueModel;

    public BlacklistService(ZhiyueModel zhiyueModel) {
        this.zhiyueModel = zhiyueModel;
    }

    public static void block(ZhiyueModel zhiyueModel, String userId, BlacklistCallback callback) {
        new BlacklistService(zhiyueModel).run(userId, true, callback);
    }

    public void unblock(String userId, BlacklistCallback callback) {
        run(userId, false, callback);
    }

    void run(final String userId, final boolean block, final BlacklistCallback callback) {
        new AsyncQueryTask<ActionMessage>() {
            @Override
            protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
                result.result = block ? zhiyueModel.contribBlock(userId) : zhiyueModel.contribRemoveBlock(userId);
            }
        }.setCallback(new AsyncQueryTask.LoadCallback<ActionMessage>() {
            @Override
            public void onBegin() {
            }

            // Error and message are copied as they arrive, so a result may hold either, both or
            // neither; with a null callback the call still runs and its outcome is ignored.
            @Override
            public void handle(Exception error, ActionMessage message, int count) {
                if (callback != null) {
                    BlacklistResult result = new BlacklistResult();
                    result.error = error;
                    result.response = message;
                    callback.onResult(result);
                }
            }
        }).execute();
    }
}
