/*
 * Click handler for one banner image that first reports a view statistic and then opens the item's
 * link. Items with feed info report a feed view using that info. Items without feed info but with
 * a link report an article view with the controller's clip and subject ids and a one-based rank.
 * Items with neither report nothing.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class TopicMainNewImageClickListener implements View.OnClickListener {

    final TopicMainNewImageAdapter adapter;
    final MixFeedItemBvo item;
    final int position;
    final List list;

    TopicMainNewImageClickListener(TopicMainNewImageAdapter adapter, MixFeedItemBvo item, int position, List list) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (item.getFeedInfo() != null) {
            StatisticalUtil.feedView(item.getFeedInfo().getFeedId(),
                    item.getFeedInfo().getPosition(), item.getType(),
                    item.getLinkId(), "1");
        } else if (item.getLink() != null) {
            // position + 1 turns the zero-based pager index into a rank, so the first banner is
            // reported as 1.
            StatisticalUtil.runArticleViewTask(ArticleViewTask.forSj(
                    adapter.owner.clipId, item.getLink().getId(), position + 1,
                    adapter.owner.subjectId));
        }

        // The link target is read from the list at this position, not from item, so the element
        // there must implement LinkRouter.ActionItem or the cast fails.
        LinkRouter.open(adapter.owner.activity, (LinkRouter.ActionItem) list.get(position), EventReporter.ActionPage.BANNER, position);
        NBSActionInstrumentation.onClickEventExit();
    }

}
