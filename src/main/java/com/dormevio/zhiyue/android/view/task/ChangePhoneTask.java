/*
 * Sends the new phone number and SMS code to the model in the background, storing the AppStartup
 * reply or the thrown exception in the query result.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.AppStartup;

/**
 * 更改手机号码
 */
class ChangePhoneTask extends AsyncQueryTask<AppStartup> {

    final MemberActionService owner;
    final String phone;
    final String code;
    final boolean forceFlag;
    final boolean notifyFlag;

    ChangePhoneTask(MemberActionService owner, String phone, String code, boolean forceFlag, boolean notifyFlag) {
        this.owner = owner;
        this.phone = phone;
        this.code = code;
        this.forceFlag = forceFlag;
        this.notifyFlag = notifyFlag;
    }

    @Override
    protected void query(AsyncQueryTask<AppStartup>.QueryResult queryResult) throws Exception {
        try {
            // MemberActionService.changePhone passes its mergeBySMS as forceFlag and its
            // noBindWechat as notifyFlag.
            queryResult.result = owner.zhiyueModel.memberChangePhone(phone, code, forceFlag, notifyFlag);
        } catch (Exception e) {
            queryResult.error = e;
        }
    }
}
