/*
 * Lists the product clips for a shop from the order product manager, with the clipped flag passed
 * through to the call.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.ProductListClipsMeta;

class ProductListClipsTask extends AsyncQueryTask<ProductListClipsMeta> {
	ProductListClipsTask(OrderTasks tasks, String shopId, boolean clipped) {
		super();

		this.tasks = tasks;
		this.shopId = shopId;
		this.clipped = clipped;
	}

	final OrderTasks tasks;
	final String shopId;
	final boolean clipped;

	@Override
	protected void query(AsyncQueryTask<ProductListClipsMeta>.QueryResult h) throws Exception {
		// Both the shop id and the clipped flag reach productListClips unchanged.
		h.result = tasks.zhiyueModel.getOrderManagers().getOrderProductManager()
				.productListClips(shopId, clipped);
	}
}
