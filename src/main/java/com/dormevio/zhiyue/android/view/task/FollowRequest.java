/*
 * Follows or unfollows a user through the model on a background AsyncQueryTask. follow and
 * unfollow differ only in the flag they give FollowTask, which chooses the model call in query.
 * The constructor wires the caller's FollowCallback to the task's own begin and result hooks.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;

/**
 * Follows or unfollows a user in the background; the callback is told before and after.
 */
public class FollowRequest {

    public static abstract class FollowCallback {

        public abstract void onBegin();

        public abstract void handle(Exception e, ActionMessage message);
    }

    final ZhiyueModel zhiyueModel;

    public FollowRequest(ZhiyueModel zhiyueModel) {
        this.zhiyueModel = zhiyueModel;
    }

    public void follow(String userId, FollowCallback callback) {
        // A new task per call, so overlapping follow requests do not share state.
        new FollowTask(userId, true, callback).execute();
    }

    public void unfollow(String userId, FollowCallback callback) {
        new FollowTask(userId, false, callback).execute();
    }

    class FollowTask extends AsyncQueryTask<ActionMessage> {
        final String userId;
        final boolean follow;

        FollowTask(String userId, boolean follow, final FollowCallback callback) {
            this.userId = userId;
            this.follow = follow;
            // The callback is attached in the constructor, so it is already in place when execute
            // runs and onBegin can fire. A null FollowCallback is allowed and simply ignored.
            setCallback(new LoadCallback<ActionMessage>() {
                @Override
                public void onBegin() {
                    if (callback != null) {
                        callback.onBegin();
                    }
                }

                @Override
                public void handle(Exception error, ActionMessage result, int count) {
                    if (callback != null) {
                        // The count argument is dropped. The caller gets only the error and the
                        // ActionMessage.
                        callback.handle(error, result);
                    }
                }
            });
        }

        @Override
        protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
            // true calls userFollow and false calls userUnfollow.
            result.result = follow ? zhiyueModel.userFollow(userId) : zhiyueModel.userUnfollow(userId);
        }
    }
}
