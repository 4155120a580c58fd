/*
 * Asks the model to remove one comment on a background AsyncQueryTask and passes the error or the
 * server's ActionMessage to the callback. Each execute call creates its own task, and the request
 * object only keeps the model and the comment id.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;

/**
 * Deletes one comment in the background and hands the server's answer to the callback.
 */
public class DeleteCommentRequest {

    public interface DeleteCommentCallback {
        void handle(Exception e, ActionMessage message);
    }

    final ZhiyueModel zhiyueModel;
    final String commentId;

    public DeleteCommentRequest(ZhiyueModel zhiyueModel, String commentId) {
        this.zhiyueModel = zhiyueModel;
        this.commentId = commentId;
    }

    public void execute(final DeleteCommentCallback callback) {
        new AsyncQueryTask<ActionMessage>() {
            @Override
            protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
                result.result = zhiyueModel.userRemoveComment(commentId);
            }
        }.setCallback(new AsyncQueryTask.LoadCallback<ActionMessage>() {
            // Nothing is reported when the delete begins.
            @Override
            public void onBegin() {
            }

            @Override
            public void handle(Exception error, ActionMessage result, int count) {
                // The callback may be null. The count argument is dropped.
                if (callback != null) {
                    callback.handle(error, result);
                }
            }
        }).execute();
    }
}
