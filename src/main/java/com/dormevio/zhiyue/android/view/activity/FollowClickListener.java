/*
 * Handles a tap on the follow button of KeyWordFeedActivity, reaching the activity through the
 * FollowStatusCallback that installed this listener. A missing or anonymous user is sent to
 * VipLoginActivity for a result under requestCodeFollow. A signed-in user triggers follow with the
 * activity's current followStatus.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FollowClickListener implements View.OnClickListener {
    final FollowStatusCallback callback;

    FollowClickListener(FollowStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The user is read on every click, so a login that finishes after the button was bound
        // takes effect on the next tap.
        User user = callback.hostActivity.zhiyueModel.getUser();
        if (user == null || user.isAnonymous()) {
            VipLoginActivity.startForResult(callback.hostActivity, callback.hostActivity.requestCodeFollow);
        } else {
            callback.hostActivity.follow(callback.hostActivity.followStatus);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
