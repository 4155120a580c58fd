/*
 * Calls productDelete on the OrderTasks model with the stored product id and puts the returned
 * ActionMessage into the result holder; exceptions are not caught in query.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

/**
 * Deletes a product.
 */
class ProductDeleteTask extends AsyncQueryTask<ActionMessage> {

    final OrderTasks tasks;
    final String productId;

    ProductDeleteTask(OrderTasks tasks, String productId) {
        this.tasks = tasks;
        this.productId = productId;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.productDelete(productId);
    }
}
