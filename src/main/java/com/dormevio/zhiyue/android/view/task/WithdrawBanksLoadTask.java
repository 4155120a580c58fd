/*
 * Fetches the BankInfoMeta list from the order account manager's withdrawBanks; any exception is
 * caught into result.error so it does not escape query.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.BankInfoMeta;

import java.util.List;

class WithdrawBanksLoadTask extends AsyncQueryTask<List<BankInfoMeta>> {

    private final OrderTasks tasks;

    WithdrawBanksLoadTask(OrderTasks tasks) {
        this.tasks = tasks;
    }

    @Override
    protected void query(AsyncQueryTask<List<BankInfoMeta>>.QueryResult result) throws Exception {
        try {
            result.result = tasks.zhiyueModel.getOrderManagers().getOrderAccountManager().withdrawBanks();
        } catch (Exception e) {
            result.error = e;
        }
    }

}
