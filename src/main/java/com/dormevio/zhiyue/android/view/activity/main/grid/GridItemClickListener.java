/*
 * Opens the article behind a tapped grid cell and records an article-view statistic for it. Each
 * listener keeps the CardLink it was built with. MainGridViewController.bindLink builds a new
 * listener on every bind, so a tap reads the atoms of the link bound last.
 */
package com.dormevio.zhiyue.android.view.activity.main.grid;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.view.activity.main.MainCardActions;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.huewu.pla.lib.internal.PLA_AdapterView;

class GridItemClickListener implements PLA_AdapterView.OnItemClickListener {
    final MainGridViewController gridController;
    final CardLink cardLink;

    GridItemClickListener(MainGridViewController gridController,
                          CardLink cardLink) {
        this.gridController = gridController;
        this.cardLink = cardLink;
    }

    @Override
    public void onItemClick(PLA_AdapterView<?> parent, View view,
                                    int position, long id) {
        // position 0 is the pull-to-refresh header
        CardMetaAtom cardAtom = cardLink.getAtom(position - 1);
        // Nothing happens when getAtom yields null, as it may for the header or footer, or when no
        // feed controller was given. Otherwise the article is opened first and the view task is
        // sent after it, with both numeric arguments 0.
        if (cardAtom != null && gridController.feedController != null) {
            gridController.feedController.openAtom(cardAtom);
            StatisticalUtil.runArticleViewTask(MainCardActions.buildViewTask(cardAtom.getArticleId(), gridController.mainConfig,
                    cardAtom.isPin(), 0, 0, ArticleViewTask.kindOfMeta(cardAtom.getArticle())));
        }
    }
}
