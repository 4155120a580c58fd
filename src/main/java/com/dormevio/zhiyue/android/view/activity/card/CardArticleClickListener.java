/*
 * Handles a tap on an article card inside a ForumItemHolder. It records statistics, tags the
 * card's link parameters, opens the article and logs the view. The holder supplies the Activity
 * context, list position, corporate flag and user id; the card atom, card holder and clip info are
 * fixed at construction. All work happens between the NBS enter and exit calls, and a null card
 * atom makes the tap do nothing beyond those two calls.
 */
package com.dormevio.zhiyue.android.view.activity.card;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ClipInfo;
import com.dormevio.zhiyue.android.model.DataStatistic;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.view.activity.main.CardHolder;
import com.dormevio.zhiyue.android.view.activity.main.MainCardActions;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CardArticleClickListener implements View.OnClickListener {
    final CardMetaAtom cardAtom;
    final ClipInfo clipInfo;
    final ForumItemHolder adapter;
    final CardHolder source;

    CardArticleClickListener(ForumItemHolder forumItemHolder, CardMetaAtom cardMetaAtom, CardHolder cardHolder, ClipInfo clipInfo) {
        this.adapter = forumItemHolder;
        this.cardAtom = cardMetaAtom;
        this.source = cardHolder;
        this.clipInfo = clipInfo;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (this.cardAtom != null) {
            String articleId;
            DataStatistic statistic = ZhiyueApplication.getInstance().getDataStatistic();
            // The card's article must be non-null, because its item id is read first. It is stored
            // under the "cl_list" key as the current list before the article opens.
            statistic.setCurrentCl("cl_list", this.cardAtom.getArticle().getItemId());
            // linkParam is created only if missing, then overwritten on every tap, so earlier
            // entry values on the shared atom are always replaced.
            if (this.cardAtom.linkParam == null) {
                this.cardAtom.linkParam = new CardMetaAtom.LinkParam();
            }
            this.cardAtom.linkParam.entry = EventReporter.ActionPage.ME;
            this.cardAtom.linkParam.entryId = "0";
            this.cardAtom.linkParam.subEntry = EventReporter.ActionTarget.LIKE;
            // The holder's context is cast to Activity, so the holder must have been built with an
            // Activity context or this line throws ClassCastException.
            new ArticleOpener((Activity) this.adapter.context, this.cardAtom.getMixFeedItemBvo()).gotoArticleIdWithFlags(this.cardAtom.getArticleId(), false, 1);
            // The view task carries the article id, the card holder, the pin flag, a fixed 0, the
            // holder's list position and the kind derived from the article.
            StatisticalUtil.runArticleViewTask(MainCardActions.buildViewTask(this.cardAtom.getArticleId(), this.source, this.cardAtom.isPin(), 0, this.adapter.position, ArticleViewTask.kindOfMeta(this.cardAtom.getArticle())));
            // Corporate holders log through the holder with the clip info and user id. All others
            // report a generic view event using the same page, target and "0" id written into
            // linkParam above.
            if (this.adapter.isCorporate) {
                ForumItemHolder forumItemHolder = this.adapter;
                articleId = this.cardAtom.getArticleId();
                forumItemHolder.logStatistic(this.clipInfo, articleId, this.adapter.userId);
            } else {
                articleId = this.cardAtom.getArticleId();
                new EventReporter().logView(EventReporter.ActionPage.ME, EventReporter.ActionTarget.LIKE, "0", EventReporter.ActionSource.ARTICLE, "", articleId, "");
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
