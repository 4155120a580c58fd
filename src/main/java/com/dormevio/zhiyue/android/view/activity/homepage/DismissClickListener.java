/*
 * Dismisses the header view's exposure dialog on click, between the NetworkBench click-event enter
 * and exit hooks.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DismissClickListener implements View.OnClickListener {
    final PersonalHomePageHeaderView headerView;

    DismissClickListener(PersonalHomePageHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The dialog field is read at click time, so it must be set before a click.
        headerView.exposureDialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
