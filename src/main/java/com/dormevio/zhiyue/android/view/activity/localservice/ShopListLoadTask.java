/*
 * Fetches the shop list through the activity's zhiyueModel inside query and stores it in the
 * result, which ShopListLoadCallback receives in its handle method.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import com.dormevio.zhiyue.android.model.meta.order.OrderItemMetas;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * The user's shops (first page of 100).
 */
class ShopListLoadTask extends AsyncQueryTask<OrderItemMetas> {

    final SelectShopListActivity activity;

    ShopListLoadTask(SelectShopListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void query(QueryResult result) throws Exception {
        result.result = activity.zhiyueModel.getOrderItems("0", "100");
    }
}
