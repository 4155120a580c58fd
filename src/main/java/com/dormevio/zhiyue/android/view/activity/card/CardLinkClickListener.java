/*
 * Opens a card link's target when its row is tapped. Before that, it queues an article view
 * statistic if the link points to an article with an id. The adapter's host context supplies the
 * Activity used for routing.
 */
package com.dormevio.zhiyue.android.view.activity.card;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CardLinkClickListener implements View.OnClickListener {
    CardLinkClickListener(ClipListAdapter adapter, CardMetaAtom atom) {
        this.adapter = adapter;
        this.atom = atom;
    }

    final ClipListAdapter adapter;
    final CardMetaAtom atom;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        MixFeedItemBvo item = atom.getMixFeedItemBvo();
        // All three checks must pass: a link type with content, equal to "article", and a
        // non-empty link id. Any other link is opened without a view stat.
        if (item != null && StringUtils.hasContent(item.getLinkType())
                && StringUtils.equals("article", item.getLinkType())
                && StringUtils.hasContent(item.getLinkId())) {

            StatisticalUtil.runArticleViewTask(ArticleViewTask.forTopicPlain(item.getClipId(), item.getLinkId(),
                    item.getPostion(), ArticleViewTask.ArticleKind.UNKNOW));
        }
        // Runs for every link type; the host context must be an Activity or the cast throws.
        LinkRouter.open((Activity) adapter.host.getContext(), atom.getMixFeedItemBvo());
        NBSActionInstrumentation.onClickEventExit();
    }
}
