/*
 * Unfollow-button handler. Anonymous users go to login with request code 1. Signed-in users get a
 * confirm dialog whose confirm button starts the unfollow through UnfollowConfirmListener.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class UnfollowClickListener implements View.OnClickListener {
    final PersonalHomePageController homeFragment;

    UnfollowClickListener(PersonalHomePageController homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (this.homeFragment.zhiyueModel.isUserAnonymous()) {
            VipLoginActivity.startForResult(this.homeFragment.activity, 1);
        } else {
            // No request is sent here; nothing happens unless the user confirms in the dialog.
            // Unlike following, unfollowing has this confirmation step, and the click is logged
            // only at confirmation.
            AlertDialogBuilder.showConfirmDialog(this.homeFragment.activity, this.homeFragment.activity.getLayoutInflater(), "是否取消关注", null, "确定", true, new UnfollowConfirmListener(this));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
