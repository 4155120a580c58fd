/*
 * Runs the model's shopIncome for one shop on an AsyncQueryTask, returning its String as the task
 * result.
 */
package com.dormevio.zhiyue.android.view.task;

/**
 * Loads the income summary of a shop.
 */
class IncomeTask extends AsyncQueryTask<String> {

    final OrderTasks tasks;
    final String shopId;

    IncomeTask(OrderTasks tasks, String shopId) {
        this.tasks = tasks;
        this.shopId = shopId;
    }

    @Override
    protected void query(AsyncQueryTask<String>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.shopIncome(shopId);
    }
}
