/*
 * Loads a user's basic info by id through the shared model as an asynchronous query and stores it
 * in the result holder, where a UserBasicMeta callback such as FollowStateCallback reads it.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.model.meta.user.UserBasicMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class UserBasicTask extends AsyncQueryTask<UserBasicMeta> {
    final VideoDetailView detailView;
    final String userId;

    UserBasicTask(VideoDetailView detailView, String userId) {
        this.detailView = detailView;
        this.userId = userId;
    }

    @Override
    protected void query(AsyncQueryTask<UserBasicMeta>.QueryResult resultHolder) throws Exception {
        UserBasicMeta userBasicMeta = detailView.zhiyueModel.getUserBasic(userId);
        resultHolder.result = userBasicMeta;
    }
}
