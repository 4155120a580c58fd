/*
 * Runs a single orderSearch call on the model held by OrderTasks, passing the shop id and keyword
 * as given, and stores the returned OrderOrderMetas in the result holder; exceptions are not
 * caught in query.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMetas;

/**
 * Searches the orders of a shop.
 */
class OrderSearchTask extends AsyncQueryTask<OrderOrderMetas> {

    final OrderTasks tasks;
    final String shopId;
    final String keyword;

    OrderSearchTask(OrderTasks tasks, String shopId, String keyword) {
        this.tasks = tasks;
        this.shopId = shopId;
        this.keyword = keyword;
    }

    @Override
    protected void query(AsyncQueryTask<OrderOrderMetas>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.orderSearch(shopId, keyword);
    }
}
