/*
 * Handles a tap on one banner image. It records a view statistic, then opens the tapped item
 * through LinkRouter as a banner action at its position.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class TopicImageClickListener implements View.OnClickListener {
    final TopicImageAdapter adapter;
    final MixFeedItemBvo item;
    final int position;
    final List items;

    TopicImageClickListener(TopicImageAdapter adapter, MixFeedItemBvo item, int position, List items) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Feed items report through feedView with their own feed id and position, and otherwise a
        // linked item logs an article view task. An item with neither records nothing but is still
        // opened.
        if (item.getFeedInfo() != null) {
            StatisticalUtil.feedView(item.getFeedInfo().getFeedId(), item.getFeedInfo().getPosition(), item.getType(), item.getLinkId(), "1");
        } else if (item.getLink() != null) {
            // The reported position is one-based, so the first banner at index 0 is sent as 1.
            ArticleViewTask.ViewStamp task = ArticleViewTask.forSj(adapter.topic.clipId, item.getLink().getId(), position + 1, adapter.topic.subjectId);
            StatisticalUtil.runArticleViewTask(task);
        }
        // The item is taken from items.get(position) and cast, so the list must hold
        // LinkRouter.ActionItem instances.
        LinkRouter.open(adapter.topic.activity, (LinkRouter.ActionItem) items.get(position), EventReporter.ActionPage.BANNER, position);
        NBSActionInstrumentation.onClickEventExit();
    }
}
