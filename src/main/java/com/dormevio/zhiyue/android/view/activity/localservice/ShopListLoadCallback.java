/*
 * Receives the shop list load for the shop picker. It passes the items, together with the
 * activity's selectedIdList, to the adapter, which marks the chosen shops.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.order.OrderItemMetas;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Shows the shops with the ones already chosen checked; a failure shows the retry view.
 */
class ShopListLoadCallback implements AsyncQueryTask.LoadCallback<OrderItemMetas> {

    final SelectShopListActivity activity;

    ShopListLoadCallback(SelectShopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception error, OrderItemMetas result, int count) {
        // This runs before the result is examined, so the refresh indicator ends whether or not
        // the load succeeded.
        activity.stopRefreshIfNeeded();
        if (error != null || result == null) {
            activity.loadFailedHelper.setVisibility(View.VISIBLE, false);
            return;
        }
        activity.loadFailedHelper.setVisibility(View.GONE, false);
        activity.adapter.setData(result.getItems(), activity.selectedIdList);
    }
}
