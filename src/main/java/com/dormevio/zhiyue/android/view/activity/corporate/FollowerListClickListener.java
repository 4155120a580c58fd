/*
 * Click handler that opens ProfileFollowActivity for the header's userId, passing "1" as the list
 * argument, between the click instrumentation hooks.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.ProfileFollowActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FollowerListClickListener implements View.OnClickListener {

    /**
     * The header is read at click time, so the activity and userId used are the header's current
     * values.
     */
    final CorporateHomeHeaderView owner;

    FollowerListClickListener(CorporateHomeHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ProfileFollowActivity.open(owner.activity, owner.userId, "1");
        NBSActionInstrumentation.onClickEventExit();
    }
}
