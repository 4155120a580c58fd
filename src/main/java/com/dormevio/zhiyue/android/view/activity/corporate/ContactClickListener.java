/*
 * Click handler for the contact button on the corporate home header: it opens the phone-call
 * dialog for the owner's telephone, posts CPC state "5" and logs the call through ActionLogTask,
 * all inside click instrumentation.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.PhoneCallDialogHelper;
import com.dormevio.zhiyue.android.view.task.ActionLogTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ContactClickListener implements View.OnClickListener {
    final CorporateHomeHeaderView owner;

    ContactClickListener(CorporateHomeHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The enter and exit instrumentation calls bracket the whole handler body, so any code
        // added between them is measured too.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        PhoneCallDialogHelper.showCallDialog(owner.zhiyueModel, owner.activity, owner.telephone, "40007",
                "corporateHome", "", "", "", owner.userId);
        owner.postCpcState(owner.activity, "5");
        new ActionLogTask(owner.app).logPhoneCall(owner.telephone, "", null, "", "corporate");
        NBSActionInstrumentation.onClickEventExit();
    }
}
