/*
 * Confirms a member account in the background from a uid, SMS code, password and phone, returning
 * the model's AppStartup reply. Exceptions from the model are caught and kept in the query result
 * instead of leaving query.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.AppStartup;

class ConfirmMemberTask extends AsyncQueryTask<AppStartup> {

    final MemberActionService owner;
    final String uid;
    final String smsCode;
    final String password;
    final String phone;
    final boolean autoLogin;
    final boolean hasNoCode;

    ConfirmMemberTask(MemberActionService owner, String uid, String smsCode, String password, String phone, boolean autoLogin, boolean hasNoCode) {
        this.owner = owner;
        this.uid = uid;
        this.smsCode = smsCode;
        this.password = password;
        this.phone = phone;
        this.autoLogin = autoLogin;
        this.hasNoCode = hasNoCode;
    }

    @Override
    protected void query(AsyncQueryTask<AppStartup>.QueryResult queryResult) throws Exception {
        try {
            queryResult.result = owner.zhiyueModel.memberConfirm(uid, smsCode, password, phone, autoLogin, hasNoCode);
            // count becomes 1 only when memberConfirm returned without throwing.
            queryResult.count = 1;
        } catch (Exception e) {
            queryResult.error = e;
        }
    }
}
