/*
 * Passes the product id and integer status to the model's productSetStatus and stores the returned
 * ActionMessage in the result holder.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

/**
 * Sets the status (on sale, off) of a product.
 */
class ProductStatusTask extends AsyncQueryTask<ActionMessage> {

    final OrderTasks tasks;
    final String productId;
    /**
     * Forwarded as is; this class does no range check on it.
     */
    final int status;

    ProductStatusTask(OrderTasks tasks, String productId, int status) {
        this.tasks = tasks;
        this.productId = productId;
        this.status = status;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.productSetStatus(productId, status);
    }
}
