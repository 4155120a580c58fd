/*
 * Click listener that delegates to the header view's showDialog, wrapped in the click
 * instrumentation calls.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HeaderShowDialogListener implements View.OnClickListener {
    final PersonalHomePageHeaderView headerView;

    HeaderShowDialogListener(PersonalHomePageHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The dialog content and its item listeners are decided by showDialog, not here.
        headerView.showDialog();
        NBSActionInstrumentation.onClickEventExit();
    }
}
