/*
 * Click listener that finishes the card's activity. LocationCard installs it on the next-article
 * row once there is no next article.
 */
package com.dormevio.zhiyue.android.view.location;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CloseActivityClickListener implements View.OnClickListener {
	final LocationCard locationCard;

	CloseActivityClickListener(LocationCard locationCard) {
		this.locationCard = locationCard;
	}

	@Override
	public void onClick(View v) {
		// The instrumentation enter and exit hooks wrap the click body.
		NBSActionInstrumentation.onClickEventEnter(v, CloseActivityClickListener.this);
		locationCard.activity.finish();
		NBSActionInstrumentation.onClickEventExit();
	}
}
