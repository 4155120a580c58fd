/*
 * Loads withdrawal records for an account, either as a fresh page or as the next page, and sets
 * result.count to how many records that load produced.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.OrderWithdrawMetas;

class WithdrawRecordsLoadTask extends AsyncQueryTask<OrderWithdrawMetas> {

    private final OrderTasks tasks;
    private final boolean refresh;
    private final String accountId;

    WithdrawRecordsLoadTask(OrderTasks tasks, boolean refresh, String accountId) {
        this.tasks = tasks;
        this.refresh = refresh;
        this.accountId = accountId;
    }

    @Override
    protected void query(AsyncQueryTask<OrderWithdrawMetas>.QueryResult result) throws Exception {
        // loadNew and loadMore both receive the same -1 and "50" arguments, and getItems reads the
        // items back with that -1 rather than with accountId.
        if (refresh) {
            result.result = tasks.zhiyueModel.getOrderManagers().getOrderAccountManager()
                    .loadNew(accountId, -1, "50");
            // A null fresh page counts as 0.
            result.count = result.result == null ? 0 : result.result.size();
        } else {
            result.count = tasks.zhiyueModel.getOrderManagers().getOrderAccountManager()
                    .loadMore(accountId, -1, "50");
            result.result = tasks.zhiyueModel.getOrderManagers().getOrderAccountManager()
                    .getItems(-1);
        }
    }

}
