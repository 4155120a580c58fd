/*
 * Runs the follow button of the video detail screen through one follow request, disabling it while
 * the request is pending and re-enabling it at the end. Success needs no exception, a message
 * present and code 0, and sets follow state 1.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.FollowRequest;

class FollowActionCallback extends FollowRequest.FollowCallback {
  final VideoDetailActivity activity;

  FollowActionCallback(VideoDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBegin() {
    activity.followView.setClickable(false);
  }

  @Override
  public void handle(Exception e, ActionMessage am) {
    activity.followView.setClickable(true);
    if (e == null && am != null && am.getCode() == 0) {
      ToastUtils.showToast(activity, "关注成功");
      activity.setFollow(1);
    } else {
      // Starts with the generic unknown-error text, which is replaced by the exception's message
      // if there is one, then by a non-empty server message; the server message wins when both
      // exist.
      String error = activity.getResources().getString(R.string.error_unknown);
      if (e != null)
        error = e.getMessage();
      if (am != null && StringUtils.hasContent(am.getMessage()))
        error = am.getMessage();
      ToastUtils.showToast(activity, error);
    }
  }
}
