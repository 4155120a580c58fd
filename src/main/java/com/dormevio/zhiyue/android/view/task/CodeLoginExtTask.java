/*
 * Logs a member in with a phone and verification code in the background, forwarding source and
 * initial user channel details to the model alongside the login flags. The AppStartup reply or the
 * caught exception is written into the query result.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.AppStartup;

class CodeLoginExtTask extends AsyncQueryTask<AppStartup> {

    final MemberActionService owner;
    final String phone;
    final String code;
    final boolean autoLogin;
    final boolean hasNoCode;
    final String source;
    final String initUserChannel;
    final String initUserChannelExtra;
    final String mobile;

    CodeLoginExtTask(MemberActionService owner, String phone, String code, boolean autoLogin, boolean hasNoCode, String source, String initUserChannel, String initUserChannelExtra, String mobile) {
        this.owner = owner;
        this.phone = phone;
        this.code = code;
        this.autoLogin = autoLogin;
        this.hasNoCode = hasNoCode;
        this.source = source;
        this.initUserChannel = initUserChannel;
        this.initUserChannelExtra = initUserChannelExtra;
        this.mobile = mobile;
    }

    @Override
    protected void query(AsyncQueryTask<AppStartup>.QueryResult queryResult) throws Exception {
        try {
            // Arguments go through in constructor order; phone and mobile are separate values and
            // both are sent.
            queryResult.result = owner.zhiyueModel.memberCodeLogin(phone, code, autoLogin, hasNoCode, source,initUserChannel,initUserChannelExtra,mobile);
            // Reached only when the login call returns, so count is 1 on success and left
            // unchanged on failure.
            queryResult.count = 1;
        } catch (Exception e) {
            queryResult.error = e;
        }
    }
}
