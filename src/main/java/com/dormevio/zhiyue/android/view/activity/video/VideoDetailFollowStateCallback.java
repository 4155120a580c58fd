/*
 * Applies a fetched user profile's follow state to the video detail screen, ignoring errors and
 * empty results.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.model.meta.user.UserBasicMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class VideoDetailFollowStateCallback implements AsyncQueryTask.LoadCallback<UserBasicMeta> {
  final VideoDetailActivity activity;

  VideoDetailFollowStateCallback(VideoDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBegin() {
  }

  @Override
  public void handle(Exception e, UserBasicMeta userBasicMeta, int i) {
    if (e == null && userBasicMeta != null) {
      // A finishing screen is left untouched, so a late result does not update views that are
      // closing.
      if (activity.isFinishing())
        return;
      activity.setFollow(userBasicMeta.getFollow());
    }

  }
}
