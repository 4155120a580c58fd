/*
 * Fetches one settlement by id through the model's shopSettleDetail and stores the String it
 * returns, unparsed, in the result holder.
 */
package com.dormevio.zhiyue.android.view.task;

/**
 * Loads one settlement of a shop.
 */
class SettleDetailTask extends AsyncQueryTask<String> {

    final OrderTasks tasks;
    final String id;

    SettleDetailTask(OrderTasks tasks, String id) {
        this.tasks = tasks;
        this.id = id;
    }

    @Override
    protected void query(AsyncQueryTask<String>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.shopSettleDetail(id);
    }
}
