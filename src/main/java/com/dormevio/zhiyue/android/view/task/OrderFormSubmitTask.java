/*
 * Sends a map of form fields to the model's orderFormSubmit on an AsyncQueryTask and returns the
 * server's ActionMessage.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

import java.util.Map;

/**
 * Submits an order form.
 */
class OrderFormSubmitTask extends AsyncQueryTask<ActionMessage> {

    final OrderTasks tasks;
    /**
     * The map is read when the query runs in the background, not when the task is created.
     */
    final Map<String, String> params;

    OrderFormSubmitTask(OrderTasks tasks, Map<String, String> params) {
        this.tasks = tasks;
        this.params = params;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.orderFormSubmit(params);
    }
}
