/*
 * Confirm-button listener for the unfollow dialog. It logs the unfollow, then sends an unfollow
 * FollowRequest for the profile owner, and UnfollowResultCallback applies the result.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.dormevio.zhiyue.android.view.task.FollowRequest;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class UnfollowConfirmListener implements AlertDialogBuilder.ClickListener {
    final UnfollowClickListener unfollowListener;

    UnfollowConfirmListener(UnfollowClickListener unfollowListener) {
        this.unfollowListener = unfollowListener;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The click is logged at confirmation rather than at the first tap on the button.
        this.unfollowListener.homeFragment.logUnfollowClick();
        new FollowRequest(this.unfollowListener.homeFragment.zhiyueModel).unfollow(this.unfollowListener.homeFragment.userId, new UnfollowResultCallback(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
