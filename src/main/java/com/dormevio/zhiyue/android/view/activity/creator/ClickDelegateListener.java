/*
 * Handles a click by sending anonymous users to the login screen, and otherwise replaying the
 * click on the holder's call-creator view so that view's own click handling runs.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ClickDelegateListener implements View.OnClickListener {

    final CreatorInfoHolder holder;
    final Activity activity;

    ClickDelegateListener(CreatorInfoHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The enter call is matched by the exit call after the branch, and both paths reach it, so
        // the pair always closes.
        NBSActionInstrumentation.onClickEventEnter(v,this);
        if (holder.zhiyueModel.isUserAnonymous()) {
            VipLoginActivity.start(activity);
        } else
            holder.callCreatorView.performClick();
        NBSActionInstrumentation.onClickEventExit();
    }
}
