/*
 * Runs the model's orderRefund for one order, with the amount and reason as strings, on an
 * AsyncQueryTask, and returns the server's ActionMessage.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

/**
 * Refunds an order (amount and reason).
 */
class OrderRefundTask extends AsyncQueryTask<ActionMessage> {

    final OrderTasks tasks;
    final String orderId;
    /**
     * The amount stays a String here. The task does not parse or check it before passing it to the
     * model.
     */
    final String amount;
    final String reason;

    OrderRefundTask(OrderTasks tasks, String orderId, String amount, String reason) {
        this.tasks = tasks;
        this.orderId = orderId;
        this.amount = amount;
        this.reason = reason;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.orderRefund(orderId, amount, reason);
    }
}
