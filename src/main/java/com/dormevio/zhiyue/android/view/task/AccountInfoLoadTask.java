/*
 * Fetches one account's info by accountId from the order account manager in the background. Any
 * exception is caught and stored in result.error instead of leaving query, so result.result stays
 * unset on failure.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.AccountInfoMeta;

class AccountInfoLoadTask extends AsyncQueryTask<AccountInfoMeta> {

    private final OrderTasks tasks;
    private final String accountId;

    AccountInfoLoadTask(OrderTasks tasks, String accountId) {
        this.tasks = tasks;
        this.accountId = accountId;
    }

    @Override
    protected void query(AsyncQueryTask<AccountInfoMeta>.QueryResult result) throws Exception {
        try {
            result.result = tasks.zhiyueModel.getOrderManagers().getOrderAccountManager().accountInfo(accountId);
        } catch (Exception e) {
            result.error = e;
        }
    }

}
