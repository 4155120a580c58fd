package com.dormevio.zhiyue.android.view.task;

import java.util.List;

/**
 * Loads the reasons a buyer can give for cancelling an order.
 */
class CategoriesTask extends AsyncQueryTask<List<String>> {

    final OrderTasks tasks;

    CategoriesTask(OrderTasks tasks) {
        this.tasks = tasks;
    }

    @Override
    protected void query(AsyncQueryTask<List<String>>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.orderCategories();
    }
}
