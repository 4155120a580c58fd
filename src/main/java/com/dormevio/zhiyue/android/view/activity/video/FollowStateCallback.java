/*
 * Applies a fetched user's follow state to the detail view once the basic-info load finishes.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.app.Activity;

import com.dormevio.zhiyue.android.model.meta.user.UserBasicMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class FollowStateCallback implements AsyncQueryTask.LoadCallback<UserBasicMeta> {
    final VideoDetailView detailView;

    FollowStateCallback(VideoDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void handle(Exception e, UserBasicMeta userBasicMeta, int requestCode) {
        // A failed or empty load leaves the current follow state unchanged.
        if (e != null || userBasicMeta == null) {
            return;
        }
        // The cast assumes the view's context is an Activity, and a finishing Activity is skipped
        // so no UI is updated while it closes.
        Activity activity = (Activity) detailView.getContext();
        if (activity.isFinishing()) {
            return;
        }
        detailView.setFollow(userBasicMeta.getFollow());
    }
}
