/*
 * Handles clicks on a whole card view: it opens the card's atom through the controller's card
 * actions and then starts an article view task for statistics. It has no video branch, so a card
 * click never starts playback the way the image listener does.
 */
package com.dormevio.zhiyue.android.view.activity.main.card;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.view.activity.main.MainCardActions;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CardClickListener implements View.OnClickListener {

	final CardListController.CardAdapter adapterRef;
	final CardMetaAtom atom;

	CardClickListener(CardListController.CardAdapter adapterRef, CardMetaAtom atom) {
		this.adapterRef = adapterRef;
		this.atom = atom;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// openAtom runs before the article task starts.
		adapterRef.controller.cardActions.openAtom(atom);
		// Same task arguments as the image listener: article id, card holder, pin flag, two zeros
		// and the meta kind.
		StatisticalUtil.runArticleViewTask(MainCardActions.buildViewTask(atom
				.getArticleId(), adapterRef.controller.cardHolder, atom.isPin(), 0, 0, ArticleViewTask
				.kindOfMeta(atom.getArticle())));
		NBSActionInstrumentation.onClickEventExit();
	}
}
