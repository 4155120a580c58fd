/*
 * Sends a tap on the rule control either to the what-I-can-do screen or to login, depending on
 * whether the app's current user is anonymous. Each launch carries its own request code constant
 * from MutualRankingActivity.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.activity.vip.account.WhatICanDoActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RankingRuleClickListener implements View.OnClickListener {

    final MutualRankingActivity activity;

    RankingRuleClickListener(MutualRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!ZhiyueApplication.getInstance().getZhiyueModel().getUser().isAnonymous()) {
            // A signed-in user goes straight to that screen with REQUEST_CODE_APPLY and an empty
            // description.
            WhatICanDoActivity.launchWithUserDesc(activity.getActivity(), MutualRankingActivity.REQUEST_CODE_APPLY, "");
        } else {
            VipLoginActivity.startForResult(activity, MutualRankingActivity.REQUEST_CODE_WARM_CHECK);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
