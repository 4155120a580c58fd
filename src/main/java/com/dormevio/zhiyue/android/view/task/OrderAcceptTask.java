/*
 * Runs the model's orderAccept for one order on an AsyncQueryTask, returning the server's
 * ActionMessage as the task result.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

/**
 * The shop accepts an order.
 */
class OrderAcceptTask extends AsyncQueryTask<ActionMessage> {

    /**
     * The model is reached through tasks when the query runs.
     */
    final OrderTasks tasks;
    final String orderId;

    OrderAcceptTask(OrderTasks tasks, String orderId) {
        this.tasks = tasks;
        this.orderId = orderId;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.orderAccept(orderId);
    }
}
