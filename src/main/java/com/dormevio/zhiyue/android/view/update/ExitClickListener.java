/*
 * Handles the exit button of the forced-update dialog. It reports the choice to analytics under
 * the same "later" label that the optional dialog's later button uses, then asks the application
 * to exit with this activity.
 */
package com.dormevio.zhiyue.android.view.update;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.utils.analytics.AnalyticsReporter;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ExitClickListener implements AlertDialogBuilder.ClickListener {
    final UpdateController controller;
    final Activity activity;

    ExitClickListener(UpdateController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        AnalyticsReporter.reportUpdateApp(activity, "later");
        // Declining a forced update ends the app instead of returning to it.
        controller.application.exit(activity);
        NBSActionInstrumentation.onClickEventExit();
    }
}
