/*
 * Routes a delete tap on one product row to ProductListController.confirmDelete, which does the
 * confirming and removing. The listener itself only carries the product bound with the row.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMeta;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The delete button: asks for confirmation before the product is removed.
 */
@NBSInstrumented
class ProductDeleteClickListener implements View.OnClickListener {
	final ProductListController outer;
	/**
	 * The row's product at bind time, handed on unchanged.
	 */
	final ProductMeta product;

	ProductDeleteClickListener(ProductListController outer, ProductMeta product) {
		this.outer = outer;
		this.product = product;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		outer.confirmDelete(product);
		NBSActionInstrumentation.onClickEventExit();
	}
}
