/*
 * Handles the follow request for the follow button inside the video detail view. The button is
 * disabled while the request is pending and re-enabled at the end, and a zero code with no
 * exception sets follow state 1.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.FollowRequest;

class FollowViewCallback extends FollowRequest.FollowCallback {
  final VideoDetailView view;

  FollowViewCallback(VideoDetailView view) {
    this.view = view;
  }

  @Override
  public void onBegin() {
    view.followView.setClickable(false);
  }

  @Override
  public void handle(Exception e, ActionMessage am) {
    view.followView.setClickable(true);
    if (e == null && am != null && am.getCode() == 0) {
      ToastUtils.showToast(view.getContext(), "关注成功");
      view.setFollow(1);
    } else {
      // Later checks override earlier ones: the generic text comes first, then the exception
      // message, then a non-empty server message.
      String error = view.getResources().getString(R.string.error_unknown);
      if (e != null)
        error = e.getMessage();
      if (am != null && StringUtils.hasContent(am.getMessage()))
        error = am.getMessage();
      ToastUtils.showToast(view.getContext(), error);
    }
  }
}
