/*
 * Handles the later button of the optional-update dialog. It records a "later" analytics event and
 * nothing else, so the app keeps running, unlike ExitClickListener, which reports the same label
 * and then exits.
 */
package com.dormevio.zhiyue.android.view.update;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.utils.analytics.AnalyticsReporter;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LaterClickListener implements AlertDialogBuilder.ClickListener {
    final UpdateController controller;
    final Activity activity;

    LaterClickListener(UpdateController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // No download is started here, and the need-check preference is not changed.
        AnalyticsReporter.reportUpdateApp(activity, "later");
        NBSActionInstrumentation.onClickEventExit();
    }
}
