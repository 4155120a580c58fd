/*
 * Background query that fetches one page of up to 20 order items for the activity's user. It then
 * moves the activity's shared offset to the server's next value, and a refresh resets the offset
 * to 0 first. Any exception is stored in the result instead of being thrown.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.model.meta.order.OrderItemMetas;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ShopListLoader extends
		AsyncQueryTask<OrderItemMetas> {

	final HomePageShopListActivity activity;
	final boolean refresh;

	ShopListLoader(HomePageShopListActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	protected void query(QueryResult result)  {
		try {
			if (refresh) {
				activity.offset = 0;
			}
			// The offset and page size are sent as strings: offset 40 sends "40" and "20".
			result.result = activity.zhiyueModel.getUserOrderItems(activity.userId, activity.offset + "", 20 + "");
			result.count = result.result == null ? 0 : result.result.getItems().size();
			// next is parsed as a long, so a non-numeric value fails here and is caught below as
			// the result's error. A null response resets the offset to 0.
			activity.offset = result.result != null ? Long.parseLong(result.result.getNext()) : 0;
		}catch (Exception e){
			result.error = e;
			Logger.errorWithThrowable("HomePageTicketListActivity", "loadShopList query error ", e);
		}
	}
}
