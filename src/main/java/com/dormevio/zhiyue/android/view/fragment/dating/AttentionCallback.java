/*
 * When an interest request finishes, marks the user as interested, redraws their interest button
 * and tells the adapter's listener whether the request worked. The adapter, user and button are
 * captured when the callback is built, so each callback updates only the row it was made for.
 */
package com.dormevio.zhiyue.android.view.fragment.dating;

import android.widget.TextView;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.dating.RomeoUserInfoBvo;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Result handler for an interest request; keeps the row's button view and user object so the
 * outcome can be written back to that row.
 */
class AttentionCallback implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<String>> {
    final MessageTabFragment.DatingMessageAdapter holder;
    final RomeoUserInfoBvo userInfo;
    final TextView textView;

    AttentionCallback(MessageTabFragment.DatingMessageAdapter holder, RomeoUserInfoBvo userInfo, TextView textView) {
        this.holder = holder;
        this.userInfo = userInfo;
        this.textView = textView;
    }

    @Override
    public void handle(Exception e, CommonResponseWrapper<String> result, int requestWay) {
        // Success needs all three: no exception, a non-null response and code 0. Any other
        // outcome, including a non-zero server code, goes to the failure branch.
        if (e == null && result != null && result.getCode() == 0) {
            // Sets the flag before rebinding, so bindInterestButton draws the button from the
            // updated state.
            userInfo.setInterested(1);
            holder.bindInterestButton(textView, userInfo);
            if (holder.listener != null) {
                holder.listener.onInterestSent(result.getMessage());
            }
        } else {
            if (holder.listener != null) {
                // Failure passes an empty message, so the listener gets no server text to show.
                holder.listener.onFailed("");
            }
        }
    }

    @Override
    public void onBegin() {
    }
}
