/*
 * Opens the article behind a tapped row and reports an article-view event. The list position is
 * first turned into a card-link atom index by subtracting the list's header views and, when it is
 * shown, the headline row. Taps that land outside the atoms are only logged.
 */
package com.dormevio.zhiyue.android.view.activity.main.list;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.view.activity.main.MainCardActions;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ItemClickListener implements AdapterView.OnItemClickListener {
    final MainListViewController owner;
    final CardLink cardLink;

    public ItemClickListener(MainListViewController owner, CardLink cardLink) {
        super();
        this.owner = owner;
        this.cardLink = cardLink;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
                            final int _position, final long id) {
        NBSActionInstrumentation.onItemClickEnter(view, _position, this);
        // Example: with 1 header view and the headline shown, a tap at list position 3 becomes 3 -
        // 1 = 2, then 1, which is atom 1.
        int position = _position - owner.listView.getRefreshableView().getHeaderViewsCount();
        if (owner.adapter.isHeadlineShown())
            position--;

        // A negative index is a header or headline row. An index at or past size() is a row after
        // the last atom.
        if (position >= 0 && position < cardLink.size()) { // 点击的是有效文章
            final CardMetaAtom atom = cardLink.getAtom(position);
            owner.feedController.openAtom(atom);
            // The view task carries the controller's clip info, the atom's pin flag and the
            // article kind derived from the atom's article.
            StatisticalUtil.runArticleViewTask(MainCardActions.buildViewTask(atom.getArticleId(), owner.clipInfo, atom.isPin(), 0, 0, ArticleViewTask.kindOfMeta(atom.getArticle())));
        } else { // 不能点击
            Logger.debug("MainListViewController", "unclickable");
            Logger.debug("MainListViewController", "listView.getRefreshableView().getHeaderViewsCount() = " + owner.listView.getRefreshableView().getHeaderViewsCount());
            Logger.debug("MainListViewController", "position = " + position);
            Logger.debug("MainListViewController", "cardLink.size() = " + cardLink.size());
        }
        NBSActionInstrumentation.onItemClickExit();
    }
}
