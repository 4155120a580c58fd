/*
 * Opens the topic ranking screen for the current clip. It starts TopicRankingActivity, replaces
 * the sticky PostStickyEvent with one carrying the clip id, and reports the click for tracking.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.eventdata.PostStickyEvent;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import io.rong.eventbus.EventBus;

@NBSInstrumented
class TopicRankingClickListener implements View.OnClickListener {
    final TopicMainActivityController topic;

    TopicRankingClickListener(TopicMainActivityController topic) {
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        TopicRankingActivity.start(topic.getActivity(), topic.clipId);
        // Removes any earlier sticky PostStickyEvent so the one posted next replaces it for later
        // subscribers.
        EventBus.getDefault().removeStickyEvent(PostStickyEvent.class);
        EventBus.getDefault().postSticky(new PostStickyEvent(2, 4, -1, topic.clipId, ""));
        // The click is reported with NEWMORE as both the action target and the source.
        topic.trackSubjectClick(topic.clipId, EventReporter.ActionTarget.NEWMORE, EventReporter.ActionSource.NEWMORE);
        NBSActionInstrumentation.onClickEventExit();
    }
}
