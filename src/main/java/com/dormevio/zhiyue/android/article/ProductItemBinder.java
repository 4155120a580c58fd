/*
 * Lets the controller act as the list's item binder. The base holder binds its shared parts first,
 * then the controller fills the product-specific views.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMeta;
import com.dormevio.zhiyue.android.view.commen.BaseFeedItemHolder;

class ProductItemBinder extends BaseFeedItemHolder<ProductMeta> {
	final ProductListController outer;

	ProductItemBinder(ProductListController outer) {
		this.outer = outer;
	}

	@Override
	public void bindView(View view, ProductMeta meta) {
		super.bindView(view, meta);
		outer.bindView(view, meta);
	}
}
