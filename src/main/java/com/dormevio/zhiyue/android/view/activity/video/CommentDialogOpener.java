/*
 * Opens the comment list dialog on tap, creating it once and reusing it afterwards, and tells the
 * video player that the dialog is up.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import cn.jzvd.JZVideoPlayerCustom;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CommentDialogOpener implements View.OnClickListener {
  final VideoDetailActivity activity;

  CommentDialogOpener(VideoDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // The adapter is built lazily on the first tap and kept on the screen, so later taps show the
    // same instance with its loaded state.
    if (activity.videoControls == null) {
      activity.videoControls = new CommentAdapter(activity, activity.commentListLayout, activity.articleBvo.getId(),
          activity.resourceRecycler, activity.user.getUserId(), new CommentDialogCallback(this));
    }
    activity.videoControls.show();
    JZVideoPlayerCustom.setCommentDialogStatus(true);
    NBSActionInstrumentation.onClickEventExit();
  }
}
