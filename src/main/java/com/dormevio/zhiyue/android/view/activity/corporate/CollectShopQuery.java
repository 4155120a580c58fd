/*
 * Runs the liked-shop fetch off the main thread and fills QueryResult with the page and its item
 * count for CollectShopCallback. pageSize goes to the manager as a decimal string, so 20 is sent
 * as "20".
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.model.meta.order.OrderItemMetas;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Liked shops page through the order-like manager, not the static offset: loadNew on reset, else
 * loadMore from controller.orderItemMetas.
 */
class CollectShopQuery extends AsyncQueryTask<OrderItemMetas> {
    final CorporateHomeLoadController controller;
    final boolean reset;
    final int pageSize;
    CollectShopQuery(CorporateHomeLoadController controller, boolean reset, int pageSize){
        this.controller=controller;
        this.reset=reset;
        this.pageSize=pageSize;
    }

    @Override
    protected void query(QueryResult queryResult) throws Exception {
        if (reset) {
            queryResult.result = controller.zhiyueModel.getOrderManagers().getOrderLikeManager().loadNew(String.valueOf(pageSize));
            // A null page counts as zero items.
            queryResult.count = queryResult.result == null ? 0 : queryResult.result.size();
        } else {
            // getData is read after loadMore so that result reflects the state that call left
            // behind.
            queryResult.count = controller.zhiyueModel.getOrderManagers().getOrderLikeManager().loadMore(controller.orderItemMetas, String.valueOf(pageSize));
            queryResult.result = controller.zhiyueModel.getOrderManagers().getOrderLikeManager().getData();
        }
    }
}
