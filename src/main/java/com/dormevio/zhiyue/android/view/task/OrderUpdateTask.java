/*
 * Forwards the order id and value to the model's orderUpdate in one call and stores the returned
 * ActionMessage in the result holder; neither argument is checked here, and exceptions leave query
 * uncaught.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

/**
 * Updates an order with the given value.
 */
class OrderUpdateTask extends AsyncQueryTask<ActionMessage> {

    final OrderTasks tasks;
    final String orderId;
    final String value;

    OrderUpdateTask(OrderTasks tasks, String orderId, String value) {
        this.tasks = tasks;
        this.orderId = orderId;
        this.value = value;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.orderUpdate(orderId, value);
    }
}
