/*
 * Click handler that opens the topic ranking screen for the current clip. It replaces any sticky
 * PostStickyEvent with a new one carrying the clip id, then logs a subject event.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.eventdata.PostStickyEvent;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import io.rong.eventbus.EventBus;

@NBSInstrumented
class OpenTopicRankingListener implements View.OnClickListener {

  final TopicMainNewActivityController controller;

  OpenTopicRankingListener(TopicMainNewActivityController controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    TopicRankingActivity.start(controller.getActivity(),
            controller.clipId);
    // Any earlier sticky PostStickyEvent is removed before the new one is posted, so subscribers
    // that register later get the event for this clip.
    EventBus.getDefault().removeStickyEvent(PostStickyEvent.class);
    EventBus.getDefault().postSticky(new PostStickyEvent(2,4,-1,controller.clipId,""));
    // NEWMORE is used both as the action target and as the action source.
    controller.logSubjectEvent(controller.clipId,EventReporter.ActionTarget.NEWMORE,EventReporter.ActionSource.NEWMORE);
    NBSActionInstrumentation .onClickEventExit();
  }
}
