/*
 * Click handler for the private-message button: anonymous users are sent to login, messaging
 * oneself is refused with a toast, and otherwise either the launching activity is finished or a
 * private chat is opened, tracked and reported as CPC state "2".
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.utils.auth.AuthRequestFactory;
import com.dormevio.zhiyue.android.view.activity.chatting.ChattingLauncher;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PrivateChatClickListener implements View.OnClickListener {
    final CorporateHomeHeaderView owner;

    PrivateChatClickListener(CorporateHomeHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The profile click is tracked before any branch, so anonymous users and clicks on one's
        // own page are counted as well.
        owner.trackProfileClick(owner.userId);
        /*游客模式下私信需登录*/
        if (owner.zhiyueModel.isUserAnonymous()) {
            VipLoginActivity.startWithEntry(owner.activity, 1, AuthRequestFactory.AuthEntry.MESSAGE, owner.userId);
        } else {
            String myId = owner.zhiyueModel.getUser().getId();
            if (StringUtils.equals(owner.userId, myId)) {
                ToastUtils.showToast(owner.activity, R.string.error_dont_send_to_self);
            } else {
                // When the page was launched from outside, finishing it is the whole action: no
                // chat is started and nothing is tracked here.
                if (owner.launchedFromOutside) {
                    owner.activity.finish();
                } else {
                    ChattingLauncher.startPrivateChatting(owner.activity, owner.userName, owner.userId);
                    StatisticalUtil.openTalkWithTarget(owner.userId, "corporate", owner.itemId);

                    owner.postCpcState(owner.activity, "2");
                }
            }

            // Runs for every logged-in branch, including the self-send toast, but not for the
            // anonymous login path.
            ViewUtils.disableTemporarily(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
