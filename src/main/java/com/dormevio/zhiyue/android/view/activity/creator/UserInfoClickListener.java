/*
 * Handles a click on the user info area. Anonymous users go to login. For everyone else, the
 * interested text is hidden and the send-message text is shown before the user's state is
 * requested.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class UserInfoClickListener implements View.OnClickListener {

    final CreatorInfoHolder holder;
    final Activity activity;
    final UserInfo user;

    UserInfoClickListener(CreatorInfoHolder holder, Activity activity, UserInfo user) {
        this.holder = holder;
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        if (holder.zhiyueModel.isUserAnonymous()) {
            VipLoginActivity.start(activity);
        } else {
            // The views are switched before the state request is made.
            holder.interestedText.setVisibility(View.GONE);
            holder.sendMessageText.setVisibility(View.VISIBLE);
            // A null user sends an empty id with the request.
            holder.requestUserState((user != null) ? user.getUserId() : "",0);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
