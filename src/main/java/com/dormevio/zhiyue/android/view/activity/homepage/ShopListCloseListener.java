/*
 * Closes the shop list activity it was built with when clicked, running finish() between the click
 * instrumentation's enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ShopListCloseListener implements View.OnClickListener {

	final HomePageShopListActivity activity;

	ShopListCloseListener(HomePageShopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		activity.finish();
		NBSActionInstrumentation.onClickEventExit();
	}

}
