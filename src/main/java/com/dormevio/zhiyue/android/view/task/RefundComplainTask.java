/*
 * Files a refund complaint with a reason for one order through refundComplain and returns an
 * ActionMessage. Errors are not caught here; they propagate out of query instead of going into
 * result.error.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

class RefundComplainTask extends AsyncQueryTask<ActionMessage> {

    private final OrderTasks tasks;
    private final String orderId;
    private final String reason;

    RefundComplainTask(OrderTasks tasks, String orderId, String reason) {
        this.tasks = tasks;
        this.orderId = orderId;
        this.reason = reason;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.getOrderManagers().getOrderPlacedListManager()
                .refundComplain(orderId, reason);
    }

}
