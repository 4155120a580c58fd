/*
 * Runs the model's shopSetDeliveryMode for one shop on an AsyncQueryTask, returning the server's
 * ActionMessage as the task result.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

/**
 * Sets how a shop delivers (mode) with its value.
 */
class DeliveryModeTask extends AsyncQueryTask<ActionMessage> {

    /**
     * The model is read through tasks when the query runs, not when the task is built.
     */
    final OrderTasks tasks;
    final String shopId;
    final int mode;
    final String value;

    DeliveryModeTask(OrderTasks tasks, String shopId, int mode, String value) {
        this.tasks = tasks;
        this.shopId = shopId;
        this.mode = mode;
        this.value = value;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.shopSetDeliveryMode(shopId, mode, value);
    }
}
