/*
 * Opens CorporateHomeEditActivity with request code 2 for the profile shown in a
 * CorporateHomeHeaderView, passing the header's current profile fields.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class EditClickListener implements View.OnClickListener {

    final CorporateHomeHeaderView owner;

    EditClickListener(CorporateHomeHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The fields are read from the header at click time. owner.corporate must be non-null here
        // to supply the auth value.
        CorporateHomeEditActivity.start(owner.activity, 2, owner.id, owner.userName, owner.shortName, owner.logo, owner.userId, owner.desc, owner.address, owner.lbs, owner.telephone, owner.corporate.getCorporateAuth());
        NBSActionInstrumentation.onClickEventExit();
    }
}
