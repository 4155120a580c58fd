/*
 * Supplies ActionTask with the model's member-check result for one phone number, reached through
 * the owning service's model.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

class CheckMemberTask extends ActionTask {

    final MemberActionService owner;
    final String phone;

    CheckMemberTask(MemberActionService owner, String phone) {
        this.owner = owner;
        this.phone = phone;
    }

    @Override
    protected ActionMessage fetchActionMessage() throws Exception {
        return owner.zhiyueModel.memberCheck(phone);
    }
}
