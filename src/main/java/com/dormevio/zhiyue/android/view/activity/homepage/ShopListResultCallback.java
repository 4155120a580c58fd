/*
 * Applies a loaded page of order items to HomePageShopListActivity. It stops the refresh indicator
 * and drops an attached footer. It then replaces the activity's list on refresh, or appends to it
 * on load-more, and pushes the list to the adapter. Finally it records whether more pages exist.
 * Errors and empty pages leave the list unchanged; for the user's own list they also show the
 * empty text.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMetas;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.NumberUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask.LoadCallback;

import java.util.ArrayList;

class ShopListResultCallback implements LoadCallback {

	final HomePageShopListActivity activity;
	final boolean refresh;

	ShopListResultCallback(HomePageShopListActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onBegin() {

	}

	@Override
	public void handle(Exception exception, Object param, int count) {
		handleShopListResult(exception, (OrderItemMetas) param, count);
	}

	public void handleShopListResult(Exception e, OrderItemMetas metas, int count) {
		try {
			activity.stopRefresh();

			// The footer is removed only when one is attached, using the view
			// getCollectionNoDataView("-") returns.
			if (activity.homePageShopList.getRefreshableView().getFooterViewsCount() > 0) {
				activity.homePageShopList.getRefreshableView().removeFooterView(activity.thisActivity.getCollectionNoDataView("-"));
			}
			if (e == null && metas!= null && metas.getItems().size() > 0) {
				// 刷新订单数据
				if (refresh) {
					// On refresh the old list is cleared and then replaced by the page's own list
					// object, so later appends add to that object.
					if (activity.orderItems != null)
						activity.orderItems.clear();
					activity.orderItems = metas.getItems();
				}else {
					// Load-more appends: 20 held plus 20 new gives 40, created on first use if
					// null.
					if (activity.orderItems == null)
						activity.orderItems = new ArrayList<OrderItemMeta>();
					activity.orderItems.addAll(metas.getItems());
				}

				activity.setData(activity.orderItems);
				boolean hasItems = (metas != null && metas.getItems().size() > 0);
				// hasNext is false when next parses to 0 or below: "0" stops further load-more,
				// while "60" allows it.
				boolean hasNext = !(NumberUtils.parseLong(metas.getNext()) <= 0);

				if (!hasItems) {
					activity.showEmptyText("");
					activity.homePageShopList.getRefreshableView().addFooterView(
							activity.thisActivity.getGenericNoDataView("\u8fd9\u91cc\u4ec0\u4e48\u90fd\u6ca1\u6709\uff5e"));
				} else {
					// setHasMore feeds hasMore(), which ShopListLoadMoreListener checks before
					// loading another page.
					activity.setHasMore(hasNext);
				}

			} else {
				// On an error or an empty page the existing rows stay; only the user's own list
				// shows the empty text.
				if (activity.isMine) {
					activity.showEmptyText("");
				}
			}
		} catch (Exception e1) {
			// Exceptions while updating views are logged and not rethrown.
			Logger.errorWithThrowable("HomePageTicketListActivity", "loadCollectShop handle error : ", e1);
		}
	}
}
