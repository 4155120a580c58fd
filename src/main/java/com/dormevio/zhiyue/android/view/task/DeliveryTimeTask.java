/*
 * Runs the model's orderSetDeliveryTime for one order on an AsyncQueryTask, returning the server's
 * ActionMessage as the task result.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

/**
 * Sets the delivery time of an order.
 */
class DeliveryTimeTask extends AsyncQueryTask<ActionMessage> {

    /**
     * The model is read through tasks when the query runs, not when the task is built.
     */
    final OrderTasks tasks;
    final String orderId;
    final String time;
    final int type;

    DeliveryTimeTask(OrderTasks tasks, String orderId, String time, int type) {
        this.tasks = tasks;
        this.orderId = orderId;
        this.time = time;
        this.type = type;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.orderSetDeliveryTime(orderId, time, type);
    }
}
