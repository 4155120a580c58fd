/*
 * Asks the model to remove one of the user's own items on a background AsyncQueryTask, then hands
 * the thrown error or the server's ActionMessage to the listener. Each start call builds and runs
 * a new task, so several deletes can run at once without sharing state.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;

/**
 * Removes one item from a clip (a user's own post) in the background.
 */
public class ClipDeleteTask {

    public interface ActionResultListener {
        void handle(Exception e, ActionMessage message);
    }

    final ZhiyueModel zhiyueModel;
    final String itemId;

    public ClipDeleteTask(ZhiyueModel zhiyueModel, String itemId) {
        this.zhiyueModel = zhiyueModel;
        this.itemId = itemId;
    }

    public void start(final ActionResultListener listener) {
        new AsyncQueryTask<ActionMessage>() {
            @Override
            protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
                result.result = zhiyueModel.userRemoveItem(itemId);
            }
        }.setCallback(new AsyncQueryTask.LoadCallback<ActionMessage>() {
            // Nothing is shown when the delete begins.
            @Override
            public void onBegin() {
            }

            @Override
            public void handle(Exception error, ActionMessage message, int count) {
                // The listener may be null. The count argument from the task callback is dropped
                // because a delete has no count.
                if (listener != null) {
                    listener.handle(error, message);
                }
            }
        }).execute();
    }
}
