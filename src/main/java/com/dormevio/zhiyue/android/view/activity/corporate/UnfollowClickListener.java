/*
 * Click handler for the unfollow button: anonymous users are sent to the login screen for a result
 * with request code 1, while signed-in users get a confirm dialog whose confirm action is
 * UnfollowConfirmListener.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class UnfollowClickListener implements View.OnClickListener {
    final CorporateHomeHeaderView owner;

    UnfollowClickListener(CorporateHomeHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Nothing is unfollowed in this method; the request is only sent once the dialog is
        // confirmed.
        if (owner.zhiyueModel.isUserAnonymous())
            VipLoginActivity.startForResult(owner.activity, 1);
        else
            AlertDialogBuilder.showConfirmDialog(owner.activity, owner.activity.getLayoutInflater(), "是否取消关注",
                    null, "确定", true, new UnfollowConfirmListener(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
