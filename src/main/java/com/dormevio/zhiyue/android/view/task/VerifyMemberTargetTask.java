/*
 * Verifies a member by phone and code against a target id in the background, storing the
 * MemberVerifyMeta or the thrown exception in the query result. verifyMemberWithTarget passes its
 * ticket as code.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.MemberVerifyMeta;

class VerifyMemberTargetTask extends AsyncQueryTask<MemberVerifyMeta> {

    final MemberActionService owner;
    final String phone;
    final String code;
    final String targetId;

    VerifyMemberTargetTask(MemberActionService owner, String phone, String code, String targetId) {
        this.owner = owner;
        this.phone = phone;
        this.code = code;
        this.targetId = targetId;
    }

    @Override
    protected void query(AsyncQueryTask<MemberVerifyMeta>.QueryResult queryResult) throws Exception {
        try {
            queryResult.result = owner.zhiyueModel.memberVerify(phone, code, targetId);
        } catch (Exception e) {
            queryResult.error = e;
        }
    }
}
