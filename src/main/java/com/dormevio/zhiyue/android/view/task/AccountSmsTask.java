/*
 * Asks the order account manager to send an SMS to the given phone and returns its
 * VoSendSmsResult; any exception goes to result.error instead of escaping query.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.VoSendSmsResult;

class AccountSmsTask extends AsyncQueryTask<VoSendSmsResult> {

    private final OrderTasks tasks;
    private final String phone;

    AccountSmsTask(OrderTasks tasks, String phone) {
        this.tasks = tasks;
        this.phone = phone;
    }

    @Override
    protected void query(AsyncQueryTask<VoSendSmsResult>.QueryResult result) throws Exception {
        try {
            result.result = tasks.zhiyueModel.getOrderManagers().getOrderAccountManager().accountSms(phone);
        } catch (Exception e) {
            result.error = e;
        }
    }

}
