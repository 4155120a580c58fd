/*
 * When a shop row is tapped, opens the order placement preview for that row's order item.
 * HomePageShopAdapter.getView builds one listener per row, passing itself and the item.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.view.activity.jump.OrderIntents;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ShopItemClickListener implements View.OnClickListener {

	/**
	 * Used only for its context field, which the preview is started from.
	 */
	final HomePageShopAdapter adapter;
	final OrderItemMeta meta;

	ShopItemClickListener(HomePageShopAdapter adapter, OrderItemMeta meta) {
		this.adapter = adapter;
		this.meta = meta;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The item is the one captured when the row was built, not read from the adapter at click
		// time.
		OrderIntents.openOrderPlacePreview(adapter.context, meta);
		NBSActionInstrumentation.onClickEventExit();
	}

}
