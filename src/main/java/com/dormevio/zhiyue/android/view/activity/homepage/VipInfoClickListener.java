/*
 * Click handler that opens the VIP info screen from the home page's activity. The call is wrapped
 * in the instrumentation enter and exit hooks, so the click is recorded.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipInfoActivityV2;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VipInfoClickListener implements View.OnClickListener {
    final PersonalHomePageController homeFragment;

    VipInfoClickListener(PersonalHomePageController homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VipInfoActivityV2.start(this.homeFragment.activity);
        NBSActionInstrumentation.onClickEventExit();
    }
}
