/*
 * Click listener for the next-article row. It either requests the next article with auto-open, or
 * only disables the row.
 */
package com.dormevio.zhiyue.android.view.location;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.AreaDesc;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class NextArticleClickListener implements View.OnClickListener {

	final LocationCard locationCard;
	final boolean isLoadNext;
	final AreaDesc area;
	final Article article;

	NextArticleClickListener(LocationCard locationCard, boolean isLoadNext, AreaDesc areaDesc, Article article) {
		this.locationCard = locationCard;
		this.isLoadNext = isLoadNext;
		this.area = areaDesc;
		this.article = article;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, NextArticleClickListener.this);
		// The row is disabled before anything else so that repeated taps do not start duplicate
		// requests. GotoNextCallback re-enables it on a failed response. When isLoadNext is false,
		// the tap only disables the row.
		locationCard.nextLayout.setClickable(false);
		if (!isLoadNext) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Passing autoOpen as true makes a valid response open the next article directly.
		locationCard.loadNext(area.getAreaId(), article.getItemId(), true);
		NBSActionInstrumentation.onClickEventExit();
	}
}
