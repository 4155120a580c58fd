/*
 * Asks the model to send an SMS verification code in the background and stores the VoSendSmsResult
 * or the caught exception in the query result.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.VoSendSmsResult;

/**
 * 发送短信验证码
 */
class SendSmsTask extends AsyncQueryTask<VoSendSmsResult> {

    final MemberActionService owner;
    final int type;
    final String countryCode;
    final String phone;
    final String password;

    SendSmsTask(MemberActionService owner, int type, String countryCode, String phone, String password) {
        this.owner = owner;
        this.type = type;
        this.countryCode = countryCode;
        this.phone = phone;
        this.password = password;
    }

    @Override
    protected void query(AsyncQueryTask<VoSendSmsResult>.QueryResult queryResult) throws Exception {
        try {
            // The model takes phone before countryCode, the reverse of the constructor's order;
            // count becomes 1 only on success.
            queryResult.result = owner.zhiyueModel.memberSendSms(type, phone, countryCode, password);
            queryResult.count = 1;
        } catch (Exception e) {
            queryResult.error = e;
        }
    }
}
