/*
 * Opens a recommended topic's list when its banner card is tapped, then records the tap. Each card
 * gets its own listener that carries the topic and its zero-based position. The click launches the
 * list screen, replaces the sticky post event on the event bus, and sends a hot-topic statistic.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.eventdata.PostStickyEvent;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import io.rong.eventbus.EventBus;

@NBSInstrumented
class TopicCardClickListener implements View.OnClickListener {

    final TopicBannerScroller owner;
    final TopicListBean topic;
    final int position;

    TopicCardClickListener(TopicBannerScroller owner, TopicListBean topic, int position) {
        this.owner = owner;
        this.topic = topic;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        TopicListActivity.launch(owner.context, topic.getSubjectId(), topic.getClipId(), "recommend", position);
        // The old sticky event is removed before the new one is posted, so subscribers that
        // register later receive this tap's data.
        EventBus.getDefault().removeStickyEvent(PostStickyEvent.class);
        EventBus.getDefault().postSticky(new PostStickyEvent(2, 1, position, topic.getClipId(), topic.getSubjectId()));
        // Statistics use a one-based rank, so the card at position 0 is reported as 1.
        owner.sendTopicStat(topic.getClipId(), topic.getSubjectId(), position + 1, EventReporter.ActionTarget.HOT);

        NBSActionInstrumentation.onClickEventExit();
    }
}
