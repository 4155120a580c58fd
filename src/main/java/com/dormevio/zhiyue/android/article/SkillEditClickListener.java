/*
 * Click handler for the expert list's skill button. Anonymous users are sent to login with request
 * 801, and others to the skill editor with request 802. Both results are handled by the matching
 * branches of ExpertListController.onActivityResult.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.activity.vip.account.WhatICanDoActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SkillEditClickListener implements View.OnClickListener {
    final ExpertListController owner;

    SkillEditClickListener(ExpertListController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // owner.user must be non-null here; it is set in initialize and refreshed on user changes.
        if (owner.user.isAnonymous()) {
			VipLoginActivity.startForResult(owner.activity,801);
		} else {
			WhatICanDoActivity.launch(owner.activity,802,"");
		}
        NBSActionInstrumentation.onClickEventExit();
    }
}
