/*
 * Query step that asks the screen's model for the basic profile of one user, given by id at
 * construction, and puts it in the result holder.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.model.meta.user.UserBasicMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class UserBasicQuery extends AsyncQueryTask<UserBasicMeta> {
  final VideoDetailActivity activity;
  final String userId;

  UserBasicQuery(VideoDetailActivity activity, String userId) {
    this.activity = activity;
    this.userId = userId;
  }

  @Override
  protected void query(AsyncQueryTask<UserBasicMeta>.QueryResult resultHolder) throws Exception {
    resultHolder.result = activity.zhiyueModel.getUserBasic(
        userId);
  }
}
