/*
 * Runs the model's orderReject for one order with a reason on an AsyncQueryTask, returning the
 * server's ActionMessage.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

/**
 * The shop rejects an order.
 */
class OrderRejectTask extends AsyncQueryTask<ActionMessage> {

    final OrderTasks tasks;
    final String orderId;
    /**
     * Passed to the model exactly as given.
     */
    final String reason;

    OrderRejectTask(OrderTasks tasks, String orderId, String reason) {
        this.tasks = tasks;
        this.orderId = orderId;
        this.reason = reason;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.orderReject(orderId, reason);
    }
}
