/*
 * Confirm-button handler of the unfollow dialog: it sends an unfollow request for the header's
 * user through FollowRequest with the owner's model, and passes itself to UnfollowCallback for the
 * reply.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;

import com.dormevio.zhiyue.android.view.task.FollowRequest;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class UnfollowConfirmListener implements AlertDialogBuilder.ClickListener {
    final UnfollowClickListener parent;

    UnfollowConfirmListener(UnfollowClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The header view is reached through the parent click listener's owner field.
        new FollowRequest(parent.owner.zhiyueModel).unfollow(parent.owner.userId, new UnfollowCallback(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
