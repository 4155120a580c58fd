/*
 * Sends one orderSetState call through the OrderTasks model and stores the ActionMessage it
 * returns in the result holder.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

/**
 * Sets or clears a state of an order.
 */
class OrderStateTask extends AsyncQueryTask<ActionMessage> {

    final OrderTasks tasks;
    final String orderId;
    final String state;
    /**
     * Passed through unchanged alongside state; the task itself never branches on it, so setting
     * versus clearing is decided by the model call.
     */
    final boolean enabled;

    OrderStateTask(OrderTasks tasks, String orderId, String state, boolean enabled) {
        this.tasks = tasks;
        this.orderId = orderId;
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.orderSetState(orderId, state, enabled);
    }
}
