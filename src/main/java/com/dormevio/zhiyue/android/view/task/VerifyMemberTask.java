/*
 * Verifies a member by phone and code in the background through the two-argument memberVerify; the
 * MemberVerifyMeta or the caught exception goes into the query result, and count is not touched.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.MemberVerifyMeta;

class VerifyMemberTask extends AsyncQueryTask<MemberVerifyMeta> {

    final MemberActionService owner;
    final String phone;
    final String code;

    VerifyMemberTask(MemberActionService owner, String phone, String code) {
        this.owner = owner;
        this.phone = phone;
        this.code = code;
    }

    @Override
    protected void query(AsyncQueryTask<MemberVerifyMeta>.QueryResult queryResult) throws Exception {
        try {
            queryResult.result = owner.zhiyueModel.memberVerify(phone, code);
        } catch (Exception e) {
            queryResult.error = e;
        }
    }
}
