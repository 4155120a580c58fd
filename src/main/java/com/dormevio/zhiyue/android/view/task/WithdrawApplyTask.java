/*
 * Submits a withdrawal request of the given type and amount from accountId through withdrawApply,
 * and returns the AccountInfoMeta that call gives back.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.AccountInfoMeta;

class WithdrawApplyTask extends AsyncQueryTask<AccountInfoMeta> {

    private final OrderTasks tasks;
    private final String withdrawType;
    private final String accountId;
    /**
     * This is a boxed Float, so a null amount can be stored and is passed to withdrawApply as is.
     */
    private final Float amount;
    private final String remark;

    WithdrawApplyTask(OrderTasks tasks, String withdrawType, String accountId, Float amount, String remark) {
        this.tasks = tasks;
        this.withdrawType = withdrawType;
        this.accountId = accountId;
        this.amount = amount;
        this.remark = remark;
    }

    @Override
    protected void query(AsyncQueryTask<AccountInfoMeta>.QueryResult result) throws Exception {
        try {
            result.result = tasks.zhiyueModel.getOrderManagers().getOrderAccountManager()
                        .withdrawApply(withdrawType, accountId, amount, remark);
        } catch (Exception e) {
            // Failures are kept in result.error rather than thrown, leaving result.result unset.
            result.error = e;
        }
    }

}
