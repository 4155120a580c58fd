/*
 * Handles a tap on one video card in a two-column feed. It reports a click event for the clip,
 * asks the holder to build a view-log stamp and runs it, then opens the article. The article opens
 * with link parameters that name the clip page as the entry. The holder provides both the stamp
 * builder and the context used to open the article.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FeedCardClickListener implements View.OnClickListener {
	final FeedCardViewHolder holder;
	final ArticleBvo article;
	final String subjectId;

	final MixFeedItemBvo feedItem;

	FeedCardClickListener(FeedCardViewHolder holder, ArticleBvo article, String subjectId, MixFeedItemBvo feedItem) {
		this.holder = holder;
		this.article = article;
		this.subjectId = subjectId;
		this.feedItem = feedItem;
	}

	@Override
	public void onClick(View v) {
		// This enter call and the exit call at the end bracket the whole handler, so the exit call
		// has to stay the last statement.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		new EventReporter().logView(EventReporter.ActionPage.CLIP, EventReporter.ActionTarget.VIDEO,
				article.getClipId(), EventReporter.ActionSource.VIDEO,
				EventReporter.ActionExtra.CLICK, article.getId(), "");
		// The stamp type depends on the feed item's source string (see buildClickLog), and the
		// detail field is set only after the stamp is built.
		ArticleViewTask.ViewStamp viewStamp = holder.buildClickLog(article.getClipId(), article.getId(), subjectId, feedItem.getFrom(), article.getCreator(), article);
		viewStamp.detail = "video";
		StatisticalUtil.runArticleViewTask(viewStamp);



		// The cast expects the holder's view context to be an Activity; any other context throws
		// ClassCastException here.
		ArticleOpener opener = new ArticleOpener((Activity) holder.context,feedItem);
		// Share, comment and main entry all point at the clip page, and the clip id is the entry
		// id, so screens opened from the article carry the clip as their origin.
		CardMetaAtom.LinkParam linkParam = new CardMetaAtom.LinkParam();
		linkParam.shareEntry = EventReporter.ActionPage.CLIP;
		linkParam.commentEntry = EventReporter.ActionPage.CLIP;
		linkParam.entry = EventReporter.ActionPage.CLIP;
		linkParam.entryId = article.getClipId();
		linkParam.subEntry = EventReporter.ActionTarget.VIDEO;
		opener.setLinkParam(linkParam);
		opener.gotoArticleBvoSimple(article);
		NBSActionInstrumentation.onClickEventExit();
	}
}
