/*
 * Fetches the list of order cancel reasons from the placed-order manager; nothing is caught here,
 * so any exception from getCancelReasons propagates out of query.
 */
package com.dormevio.zhiyue.android.view.task;

import java.util.List;

class CancelReasonsLoadTask extends AsyncQueryTask<List<String>> {

    private final OrderTasks tasks;

    CancelReasonsLoadTask(OrderTasks tasks) {
        this.tasks = tasks;
    }

    @Override
    protected void query(AsyncQueryTask<List<String>>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.getOrderManagers().getOrderPlacedListManager().getCancelReasons();
    }

}
