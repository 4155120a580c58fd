/*
 * Handles a click on the ranking screen's header row. It opens the topic attention screen, swaps
 * the sticky PostStickyEvent for one that carries the fragment's clipId, and logs a click on the
 * "my follow" target. The listener keeps no state of its own: each click reads the current
 * fragment.activity and fragment.clipId.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import android.view.View;

import com.dormevio.zhiyue.android.eventdata.PostStickyEvent;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicAttentionActivity;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import io.rong.eventbus.EventBus;

@NBSInstrumented
class AttentionHeaderClickListener implements View.OnClickListener {
    /**
     * Owning fragment; supplies the activity to start from and the clipId sent in both the event
     * and the log entry.
     */
    final RankingTopicFragment fragment;

    AttentionHeaderClickListener(RankingTopicFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onClick(View v) {
        // The NBS enter and exit calls bracket the whole handler, so the exit call must stay the
        // last statement.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        //跳转到话题关注界面
        TopicAttentionActivity.start(fragment.activity);
        // Drops any PostStickyEvent still held, so a later getStickyEvent, such as the one in
        // RankingTopicFragment.trackItemClick, finds only the event posted next.
        EventBus.getDefault().removeStickyEvent(PostStickyEvent.class);
        // Posted as sticky so that a subscriber registering after this click, such as one in the
        // screen just started, can still read it.
        EventBus.getDefault().postSticky(new PostStickyEvent(2, 7, -1, fragment.clipId, ""));

        EventReporter reporter = new EventReporter();
        // The clipId is passed as the logged target id; the last two arguments are left empty.
        reporter.logView(EventReporter.ActionPage.SUBJECT,
                EventReporter.ActionTarget.MYFOLLOW,fragment.clipId,
                EventReporter.ActionSource.MYFOLLOW,
                EventReporter.ActionExtra.CLICK, "","");
        NBSActionInstrumentation.onClickEventExit();
    }

}
