/*
 * Click handler that opens the product's share URL in SimpleBorwser from the controller's
 * activity, with the product title and image passed along, between paired instrumentation calls.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMeta;
import com.dormevio.zhiyue.android.view.activity.SimpleBorwser;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens the product's page in the app's browser.
 */
@NBSInstrumented
class ItemClickListener implements View.OnClickListener {
	final ProductListController outer;
	final ProductMeta product;

	ItemClickListener(ProductListController outer, ProductMeta product) {
		this.outer = outer;
		this.product = product;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The product was captured when the listener was built, so each row's listener opens only
		// its own product's page.
		SimpleBorwser.startPage(outer.activity, product.getTitle(), product.getShare_url(), 0, product.getImage());
		NBSActionInstrumentation.onClickEventExit();
	}
}
