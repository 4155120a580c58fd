/*
 * Handles a tap on one headline banner image by first reporting a view statistic and then opening
 * the item through LinkRouter as a banner action. A feed report is sent when the headline carries
 * feed info; otherwise an article-view report is sent when it carries a link. The adapter supplies
 * the controller's activity and clipId.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.HeadLine;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class HeadLineClickListener implements View.OnClickListener {
    final HeadLine headLine;
    final int position;
    final List list;
    final HeadLineImageAdapter adapter;

    HeadLineClickListener(HeadLineImageAdapter adapter, HeadLine headLine, int position, List list) {
        this.adapter = adapter;
        this.headLine = headLine;
        this.position = position;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (headLine.getFeedInfo() != null) {
            StatisticalUtil.feedView(headLine.getFeedInfo().getFeedId(), headLine.getFeedInfo().getPosition(), headLine.getType(), headLine.getLinkId(), "1");
        } else if (headLine.getLink() != null) {
            // position is zero-based, so the report receives position + 1, and the first banner is
            // reported as 1.
            StatisticalUtil.runArticleViewTask(ArticleViewTask.forHot(adapter.mutualFragment.clipId, headLine.getLink().getId(), position + 1, ArticleViewTask.ArticleKind.UNKNOW));
        }
        // Routing runs whether or not a statistic was sent, and list.get(position) must be a
        // LinkRouter.ActionItem or the cast fails.
        LinkRouter.open(adapter.mutualFragment.activity, (LinkRouter.ActionItem) list.get(position), EventReporter.ActionPage.BANNER, position);
        NBSActionInstrumentation.onClickEventExit();
    }
}
