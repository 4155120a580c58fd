package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMeta;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The third owner button, shown only for a published product that is running: it shares the product.
 */
@NBSInstrumented
class ResumeClickListener implements View.OnClickListener {
	final ProductListController outer;
	final ProductMeta product;

	ResumeClickListener(ProductListController outer, ProductMeta product) {
		this.outer = outer;
		this.product = product;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		outer.share(product);
		NBSActionInstrumentation.onClickEventExit();
	}
}
