/*
 * Click handler that does no visible work itself. Each tap only installs a DelegateClickListener
 * on the summary's openNotificationButton, so that button opens nothing until this listener's view
 * has been tapped once.
 */
package com.dormevio.zhiyue.android.view.activity.job;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ListenerInstallClickListener  implements  View.OnClickListener {

    final ModifyJobSummary summary;

    ListenerInstallClickListener(ModifyJobSummary summary) {
        this.summary = summary;
    }

    @Override public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A new delegate is built on every tap and replaces the one set before.
        summary.openNotificationButton.setOnClickListener(new DelegateClickListener(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
