/*
 * Each listener is bound to one new-friend row and reaches the activity through the adapter. It
 * sends the follow request through the activity's model. On success it asks the activity to reload
 * the whole new-friends list rather than change the row in place.
 */
package com.dormevio.zhiyue.android.view.activity.chatting;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.userfollow.NewFriendsMeta;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.FollowRequest;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * "+ 关注" on a new friend: follows the user, then reloads the list so the row shows as followed.
 */
@NBSInstrumented
class FollowClickListener implements View.OnClickListener {
    final NewFriendsActivity.FriendsAdapter adapter;
    final NewFriendsMeta.ItemsBean item;
    final int position;

    FollowClickListener(NewFriendsActivity.FriendsAdapter adapter, NewFriendsMeta.ItemsBean item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        final NewFriendsActivity activity = adapter.activity;
        new FollowRequest(activity.zhiyueModel).follow(item.getUserId(), new FollowRequest.FollowCallback() {
            @Override
            public void onBegin() {
                // The button cannot be clicked while the request runs, so repeated taps do not
                // send duplicate follow requests.
                v.setClickable(false);
            }

            @Override
            public void handle(Exception e, ActionMessage message) {
                // Clickability comes back on both outcomes, so the user can try again after a
                // failure.
                v.setClickable(true);
                // The follow counts as failed on any of three conditions: an exception, no reply
                // message, or a reply code other than 0.
                if (e != null || message == null || message.getCode() != 0) {
                    ToastUtils.showToast(activity, "关注失败，请重新关注");
                } else {
                    // Only a reply with code 0 reaches this point. The list is then fetched again,
                    // so the row's followed state comes from the server.
                    activity.loadNewFriends();
                }
            }
        });
        NBSActionInstrumentation.onClickEventExit();
    }
}
