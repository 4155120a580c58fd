/*
 * Hands the parameter map and the isNew flag to the model's productSave in one call, keeping the
 * returned ActionMessage in the result holder.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

import java.util.Map;

/**
 * Saves a product, new or edited.
 */
class ProductSaveTask extends AsyncQueryTask<ActionMessage> {

    final OrderTasks tasks;
    /**
     * Held by reference, so changes the caller makes to the map before query runs reach the
     * request.
     */
    final Map<String, String> params;
    final boolean isNew;

    ProductSaveTask(OrderTasks tasks, Map<String, String> params, boolean isNew) {
        this.tasks = tasks;
        this.params = params;
        this.isNew = isNew;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.productSave(params, isNew);
    }
}
