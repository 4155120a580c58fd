/*
 * Follow-button handler. It logs the click, sends anonymous users to login for a result, and
 * otherwise starts a FollowRequest for the profile owner; FollowResultCallback then applies the
 * outcome to the controller.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.task.FollowRequest;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FollowClickListener implements View.OnClickListener {
    final PersonalHomePageController homeFragment;

    FollowClickListener(PersonalHomePageController homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The click is logged before the anonymity check, so clicks that end at the login screen
        // are counted too.
        this.homeFragment.logFollowClick();
        if (this.homeFragment.zhiyueModel.isUserAnonymous()) {
            // Request code 1 is passed to startForResult, and no follow request is sent on this
            // path.
            VipLoginActivity.startForResult(this.homeFragment.activity, 1);
        } else {
            new FollowRequest(this.homeFragment.zhiyueModel).follow(this.homeFragment.userId, new FollowResultCallback(this));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
