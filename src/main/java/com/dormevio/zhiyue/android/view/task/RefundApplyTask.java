/*
 * Applies for a refund on one placed order through refundApply and returns the manager's
 * ActionMessage; with no catch, exceptions from that call propagate out of query.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

class RefundApplyTask extends AsyncQueryTask<ActionMessage> {

    private final OrderTasks tasks;
    private final String orderId;

    RefundApplyTask(OrderTasks tasks, String orderId) {
        this.tasks = tasks;
        this.orderId = orderId;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.getOrderManagers().getOrderPlacedListManager().refundApply(orderId);
    }

}
