/*
 * Routes a tap either to login or to the what-I-can-do screen, depending on the controller's
 * current user.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.activity.vip.account.WhatICanDoActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class WhatICanDoClickListener implements View.OnClickListener {

    final MutualController mutualFragment;

    WhatICanDoClickListener(MutualController mutualFragment) {
        this.mutualFragment = mutualFragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only a non-null anonymous user is sent to login with request code 111; a null user falls
        // through to the screen below.
        if (mutualFragment.zhiyueModel.getUser() != null && mutualFragment.zhiyueModel.getUser().isAnonymous()) {
            VipLoginActivity.startForResult(mutualFragment.getActivity(), 111);
            // Exit is called here as well because the early return skips the call at the end.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        WhatICanDoActivity.launchWithUserDesc(mutualFragment.getActivity(), mutualFragment.loginRequestCode, "");
        NBSActionInstrumentation.onClickEventExit();
    }
}
