/*
 * Opens the topic list for a fixed topic from the video detail screen, passing fixed trailing
 * arguments with the launch.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicListActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TopicListOpener implements View.OnClickListener {
  final VideoDetailActivity activity;
  final String topicId;
  final String clipId;

  TopicListOpener(VideoDetailActivity activity, String topicId, String clipId) {
    this.activity = activity;
    this.topicId = topicId;
    this.clipId = clipId;
  }

  @Override
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    TopicListActivity.launch(activity.getActivity(), topicId,
        StringUtils.hasContent(clipId) ? clipId : activity.articleBvo.getClipId(),
        "other", 0);
    NBSActionInstrumentation.onClickEventExit();
  }
}
