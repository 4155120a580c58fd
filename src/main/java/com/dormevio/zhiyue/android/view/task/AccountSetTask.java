/*
 * Sends a bank account's details for accountId to the order account manager's accountSet in the
 * background. It hands back the AccountInfoMeta that call returns, or the caught exception in
 * result.error.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.AccountInfoMeta;

class AccountSetTask extends AsyncQueryTask<AccountInfoMeta> {

    private final OrderTasks tasks;
    private final String accountId;
    private final String bankCode;
    private final String name;
    private final String bankBranch;
    private final String cardNumber;
    private final String idCard;
    private final String phone;

    /**
     * All seven strings are stored as given and passed to accountSet in this same order; none is
     * checked here, so nulls reach the manager unchanged.
     */
    AccountSetTask(OrderTasks tasks, String accountId, String bankCode, String name, String bankBranch, String cardNumber, String idCard, String phone) {
        this.tasks = tasks;
        this.accountId = accountId;
        this.bankCode = bankCode;
        this.name = name;
        this.bankBranch = bankBranch;
        this.cardNumber = cardNumber;
        this.idCard = idCard;
        this.phone = phone;
    }

    @Override
    protected void query(AsyncQueryTask<AccountInfoMeta>.QueryResult result) throws Exception {
        try {
            result.result = tasks.zhiyueModel.getOrderManagers().getOrderAccountManager()
                    .accountSet(accountId, bankCode, name, bankBranch, cardNumber, idCard, phone);
        } catch (Exception e) {
            result.error = e;
        }
    }

}
