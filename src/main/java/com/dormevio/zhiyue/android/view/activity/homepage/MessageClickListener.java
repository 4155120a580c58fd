/*
 * Send-message button handler. It logs the click and routes anonymous users to login with the
 * MESSAGE entry and the target user id. It also blocks messaging oneself. Otherwise it either
 * closes the page when it was opened from a feed, or opens a private chat and records statistics
 * and CPC state.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.utils.auth.AuthRequestFactory;
import com.dormevio.zhiyue.android.view.activity.chatting.ChattingLauncher;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageClickListener implements View.OnClickListener {
    final PersonalHomePageController homeFragment;

    MessageClickListener(PersonalHomePageController homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        this.homeFragment.logSendMessageClick();
        if (this.homeFragment.zhiyueModel.isUserAnonymous()) {
            // The target id goes along with the login entry, unlike the follow path, which passes
            // only a request code.
            VipLoginActivity.startWithEntry(this.homeFragment.activity, 1, AuthRequestFactory.AuthEntry.MESSAGE, this.homeFragment.userId);
        } else {
            String myUserId = this.homeFragment.zhiyueModel.getUser().getId();
            // The ids are compared by value with StringUtils.equals, so a viewer on their own page
            // gets a toast instead of a chat.
            if (StringUtils.equals(this.homeFragment.userId, myUserId)) {
                ToastUtils.showToast(this.homeFragment.activity, R.string.error_dont_send_to_self);
            } else if (this.homeFragment.isFromFeed) {
                // When the page was opened from a feed, it just finishes instead of starting a new
                // chat screen.
                this.homeFragment.activity.finish();
            } else {
                // An empty name is passed when the profile user has not loaded yet.
                ChattingLauncher.startPrivateChatting(this.homeFragment.activity, this.homeFragment.user != null ? this.homeFragment.user.getName() : "", this.homeFragment.userId);
                StatisticalUtil.openTalkWithTarget(this.homeFragment.userId, "corporate", this.homeFragment.itemId);
                this.homeFragment.postCpcState(this.homeFragment.activity, "2");
            }
            // This runs in every signed-in branch, including the self-message toast, to stop rapid
            // repeat taps.
            ViewUtils.disableTemporarily(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
