/*
 * Code login without extra data: the same model call that CodeLoginExtTask makes, with source,
 * both channel values and mobile sent as empty strings.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.AppStartup;

class CodeLoginTask extends AsyncQueryTask<AppStartup> {

    final MemberActionService owner;
    final String phone;
    final String code;
    final boolean autoLogin;
    final boolean hasNoCode;

    CodeLoginTask(MemberActionService owner, String phone, String code, boolean autoLogin, boolean hasNoCode) {
        this.owner = owner;
        this.phone = phone;
        this.code = code;
        this.autoLogin = autoLogin;
        this.hasNoCode = hasNoCode;
    }

    @Override
    protected void query(AsyncQueryTask<AppStartup>.QueryResult queryResult) throws Exception {
        try {
            queryResult.result = owner.zhiyueModel.memberCodeLogin(phone, code, autoLogin, hasNoCode,"", "", "", "");
            // Set only after a successful return; an exception goes to error and skips this line.
            queryResult.count = 1;
        } catch (Exception e) {
            queryResult.error = e;
        }
    }
}
