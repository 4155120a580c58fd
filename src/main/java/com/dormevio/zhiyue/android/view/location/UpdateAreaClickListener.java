/*
 * Click listener for the card's address button. It disables the button, sends an area update for
 * the article and area through the model, then simulates a tap on the next-article row.
 */
package com.dormevio.zhiyue.android.view.location;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.AreaDesc;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class UpdateAreaClickListener implements View.OnClickListener {
	final LocationCard locationCard;
	final ZhiyueModel model;
	final Activity activity;
	final Article article;
	final AreaDesc area;

	UpdateAreaClickListener(LocationCard locationCard, ZhiyueModel model, Activity activity, Article article, AreaDesc areaDesc) {
		this.locationCard = locationCard;
		this.model = model;
		this.activity = activity;
		this.article = article;
		this.area = areaDesc;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, UpdateAreaClickListener.this);
		locationCard.mineAddressButton.setClickable(false);
		model.updateArea(activity, article.getItemId(), area.getAreaId(), new UpdateAreaCallback(UpdateAreaClickListener.this));
		// performClick runs whichever listener the row holds now: the next-article listener, or
		// the activity-closing one once the card is in status 2. The update request is not awaited
		// first.
		locationCard.nextLayout.performClick();
		NBSActionInstrumentation.onClickEventExit();
	}
}
