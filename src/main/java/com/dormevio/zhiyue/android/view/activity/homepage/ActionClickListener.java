/*
 * Click handler that asks the personal home page controller to show its admin dialog. The call
 * sits between the instrumentation enter and exit hooks, so the whole click is reported.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ActionClickListener implements View.OnClickListener {
    final PersonalHomePageController homeFragment;

    ActionClickListener(PersonalHomePageController homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        this.homeFragment.showAdminDialog();
        NBSActionInstrumentation.onClickEventExit();
    }
}
