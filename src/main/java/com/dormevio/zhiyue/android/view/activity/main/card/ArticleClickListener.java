/*
 * Handles clicks on the image inside a card: a video article is played through VideoLauncher, and
 * any other article is opened through the card actions and then logged with an article view task.
 * The host, card actions and card holder are all reached through the adapter's controller.
 */
package com.dormevio.zhiyue.android.view.activity.main.card;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.video.VideoLauncher;
import com.dormevio.zhiyue.android.view.activity.main.MainCardActions;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ArticleClickListener implements View.OnClickListener {

	/**
	 * Adapter whose controller supplies the host context, the card actions and the card holder
	 * used on click.
	 */
	final CardListController.CardAdapter adapterRef;
	final CardMetaAtom atom;

	ArticleClickListener(CardListController.CardAdapter adapterRef, CardMetaAtom atom) {
		this.adapterRef = adapterRef;
		this.atom = atom;
	}

	@Override
	public void onClick(View v) {
		// Both branches fall through to the matching exit call at the end.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Video articles skip openAtom and the article task entirely.
		if (atom.getArticle().getContent().containsVideo()) {
			// 视频播放
			VideoLauncher.playFromAtom(atom, adapterRef.controller.host.getContext());
		} else {
			adapterRef.controller.cardActions.openAtom(atom);
			// The view task takes the article id, card holder and pin flag, two zero arguments,
			// and a kind derived from the article meta, then goes to the statistics runner.
			StatisticalUtil.runArticleViewTask(MainCardActions.buildViewTask(atom
					.getArticleId(), adapterRef.controller.cardHolder, atom.isPin(), 0, 0, ArticleViewTask
					.kindOfMeta(atom.getArticle())));
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
