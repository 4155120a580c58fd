package com.dormevio.zhiyue.android.view.task;

/**
 * Loads the settlements of a shop; refresh starts from the first page.
 */
class SettleListTask extends AsyncQueryTask<String> {

    final OrderTasks tasks;
    final String shopId;
    final boolean refresh;

    SettleListTask(OrderTasks tasks, String shopId, boolean refresh) {
        this.tasks = tasks;
        this.shopId = shopId;
        this.refresh = refresh;
    }

    @Override
    protected void query(AsyncQueryTask<String>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.shopSettleList(shopId, refresh);
    }
}
