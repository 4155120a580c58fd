/*
 * Cancels one placed order by passing the chosen reason and a free-text remark to orderCancel, and
 * returns the manager's ActionMessage. Exceptions are not caught here and propagate out of query.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

class OrderCancelTask extends AsyncQueryTask<ActionMessage> {

    private final OrderTasks tasks;
    private final String orderId;
    private final String reason;
    private final String remark;

    OrderCancelTask(OrderTasks tasks, String orderId, String reason, String remark) {
        this.tasks = tasks;
        this.orderId = orderId;
        this.reason = reason;
        this.remark = remark;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.getOrderManagers().getOrderPlacedListManager()
                .orderCancel(orderId, reason, remark);
    }

}
