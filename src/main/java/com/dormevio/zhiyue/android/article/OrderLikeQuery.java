/*
 * Loads the user's liked shop items in the background through the order like manager. A refresh
 * fetches a new first page of pageSize items and counts its size. A load-more passes the
 * controller's orderItems to loadMore, uses that call's return value as the count, and returns the
 * manager's getData() as the result.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.model.meta.order.OrderItemMetas;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class OrderLikeQuery extends AsyncQueryTask<OrderItemMetas> {
    final OtherProfileActivitiesController fragment;
    final boolean refresh;
    final int pageSize;

    OrderLikeQuery(OtherProfileActivitiesController otherProfileActivitiesController, boolean refresh, int pageSize) {
        this.fragment = otherProfileActivitiesController;
        this.refresh = refresh;
        this.pageSize = pageSize;
    }

    @Override
    protected void query(AsyncQueryTask<OrderItemMetas>.QueryResult queryResult) throws Exception {
        if (this.refresh) {
            // The page size travels as a string, for example "20".
            queryResult.result = this.fragment.zhiyueModel.getOrderManagers().getOrderLikeManager().loadNew(String.valueOf(this.pageSize));
            queryResult.count = queryResult.result == null ? 0 : queryResult.result.size();
            return;
        }
        // orderItems must already be set by CollectShopCallback; getData is read only after
        // loadMore returns.
        queryResult.count = this.fragment.zhiyueModel.getOrderManagers().getOrderLikeManager().loadMore(this.fragment.orderItems, String.valueOf(this.pageSize));
        queryResult.result = this.fragment.zhiyueModel.getOrderManagers().getOrderLikeManager().getData();
    }
}
