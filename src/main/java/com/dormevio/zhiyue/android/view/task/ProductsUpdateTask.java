/*
 * Sends two id lists in one productsUpdate call on the OrderTasks model and keeps the
 * ActionMessage it returns in the result holder.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

import java.util.List;

/**
 * Updates the product list: the kept ones and the removed ones.
 */
class ProductsUpdateTask extends AsyncQueryTask<ActionMessage> {

    final OrderTasks tasks;
    final List<String> removedIds;
    final List<String> productIds;

    ProductsUpdateTask(OrderTasks tasks, List<String> removedIds, List<String> productIds) {
        this.tasks = tasks;
        this.removedIds = removedIds;
        this.productIds = productIds;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        // The removed ids go first and the kept ids second, the same order as the constructor's
        // arguments, so swapping them here would swap their meaning.
        result.result = tasks.zhiyueModel.productsUpdate(removedIds, productIds);
    }
}
