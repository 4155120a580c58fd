/*
 * Checks an SMS code through ZhiyueModel.smsCheck and returns its VoSendSmsResult.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.VoSendSmsResult;

class SmsCheckTask extends AsyncQueryTask<VoSendSmsResult> {

    private final OrderTasks tasks;
    private final String smsCode;

    SmsCheckTask(OrderTasks tasks, String smsCode) {
        this.tasks = tasks;
        this.smsCode = smsCode;
    }

    @Override
    protected void query(AsyncQueryTask<VoSendSmsResult>.QueryResult result) throws Exception {
        try {
            result.result = tasks.zhiyueModel.smsCheck(smsCode);
            // count is set to 1 only after smsCheck returns; on an exception it stays unset and
            // the error is kept in result.error.
            result.count = 1;
        } catch (Exception e) {
            result.error = e;
        }
    }

}
