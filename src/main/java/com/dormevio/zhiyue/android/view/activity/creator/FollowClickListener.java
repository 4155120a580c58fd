/*
 * On a follow click, records a clip click for the creator. Anonymous users then go to login with
 * the creator's id as the entry target. Other users trigger a follow request, whose FollowCallback
 * updates the holder's views.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.utils.auth.AuthRequestFactory;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.task.FollowRequest;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FollowClickListener implements View.OnClickListener {

    final CreatorInfoHolder holder;
    final Activity activity;

    FollowClickListener(CreatorInfoHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // Without a model the click is ignored. The exit call is repeated here because the early
        // return skips the one at the end.
        if (null == holder.zhiyueModel) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The click is tracked before the login check, so anonymous clicks are recorded too.
        holder.trackClipClick(holder.creatorUserId);
        if (holder.zhiyueModel.isUserAnonymous()) {
            VipLoginActivity.startWithEntry(activity, 1, AuthRequestFactory.AuthEntry.MESSAGE, holder.creatorUserId);
        } else {
            // 数据请求
            FollowRequest followActionDispatcher = new FollowRequest(holder.zhiyueModel);
            followActionDispatcher.follow(holder.creatorUserId, new FollowCallback(this));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
