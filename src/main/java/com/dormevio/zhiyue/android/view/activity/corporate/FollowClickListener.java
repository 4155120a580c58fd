/*
 * Follow button handler for CorporateHomeHeaderView. Anonymous users go to VipLoginActivity with
 * request code 1. Other users send a follow request for the header's userId, and FollowCallback
 * applies its result.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.task.FollowRequest;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FollowClickListener implements View.OnClickListener {

    final CorporateHomeHeaderView owner;

    FollowClickListener(CorporateHomeHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // An anonymous click sends no follow request; only the login screen opens.
        if (owner.zhiyueModel.isUserAnonymous()) {
            VipLoginActivity.startForResult(owner.activity, 1);
        } else {
            new FollowRequest(owner.zhiyueModel).follow(owner.userId, new FollowCallback(this));
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
