/*
 * Marks a placed order finished through finishOrder and returns the manager's ActionMessage; with
 * no catch, any exception from the call propagates out of query rather than landing in
 * result.error.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

class OrderFinishTask extends AsyncQueryTask<ActionMessage> {

    private final OrderTasks tasks;
    private final String orderId;

    OrderFinishTask(OrderTasks tasks, String orderId) {
        this.tasks = tasks;
        this.orderId = orderId;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.getOrderManagers().getOrderPlacedListManager().finishOrder(orderId);
    }

}
