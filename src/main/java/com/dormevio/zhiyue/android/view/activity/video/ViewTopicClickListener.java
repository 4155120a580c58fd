/*
 * Opens the topic list for a fixed topic from inside the video detail view, after sending a
 * comment event with flags false, false, true.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicListActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ViewTopicClickListener implements View.OnClickListener {
  final VideoDetailView view;
  final String topicId;
  final String clipId;

  ViewTopicClickListener(VideoDetailView view, String topicId, String clipId) {
    this.view = view;
    this.topicId = topicId;
    this.clipId = clipId;
  }

  @Override
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    view.sendCommentEvent(false, false, true);
    // The stored clip id is used when it has content; otherwise the current article's clip id is
    // used, so the view's article must be set in that case.
    TopicListActivity.launch(view.getContext(), topicId,
        StringUtils.hasContent(clipId) ? clipId : view.articleBvo.getClipId(),
        "other", 0);
    NBSActionInstrumentation.onClickEventExit();
  }
}
