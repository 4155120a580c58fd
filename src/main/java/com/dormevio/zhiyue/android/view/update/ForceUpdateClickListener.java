/*
 * Handles the update button of the forced-update dialog built in
 * UpdateController.showForceUpdateDialog. It reports a "try update" analytics event and then
 * starts the download for the stored url and description.
 */
package com.dormevio.zhiyue.android.view.update;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.utils.analytics.AnalyticsReporter;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ForceUpdateClickListener implements AlertDialogBuilder.ClickListener {
    final UpdateController controller;
    final Activity activity;
    final String url;
    final String description;

    ForceUpdateClickListener(UpdateController controller, Activity activity, String url, String description) {
        this.controller = controller;
        this.activity = activity;
        this.url = url;
        this.description = description;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        AnalyticsReporter.reportUpdateApp(activity, "try update");
        // wifiOnly is false and forceDownload is true. Passing true for forceDownload is the only
        // difference from UpdateClickListener, which passes false for both flags.
        controller.downloadUpdate(url, description, false, true, activity);
        NBSActionInstrumentation.onClickEventExit();
    }
}
