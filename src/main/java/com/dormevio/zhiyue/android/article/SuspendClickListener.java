/*
 * Forwards a suspend tap on a product row to ProductListController.toggleSuspend, along with the
 * product bound to the row and the tapped view.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMeta;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The suspend button: stops a running product or resumes a stopped one.
 */
@NBSInstrumented
class SuspendClickListener implements View.OnClickListener {
	final ProductListController outer;
	final ProductMeta product;

	SuspendClickListener(ProductListController outer, ProductMeta product) {
		this.outer = outer;
		this.product = product;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The toggle logic lives in the controller, and the button view is passed along with the
		// product.
		outer.toggleSuspend(product, v);
		NBSActionInstrumentation.onClickEventExit();
	}
}
