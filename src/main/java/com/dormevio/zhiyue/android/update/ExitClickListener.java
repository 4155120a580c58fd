/*
 * Button handler for the exit choice in the dialog shown after a forced-update download finishes
 * in background mode; clicking asks the application singleton to exit, passing the activity
 * captured when the dialog was built.
 */
package com.dormevio.zhiyue.android.update;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ExitClickListener implements AlertDialogBuilder.ClickListener {

    final AppUpdater.UpdateDialogListener listener;
    final Activity activity;

    ExitClickListener(final AppUpdater.UpdateDialogListener listener, final Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ZhiyueApplication.getInstance().exit(activity);
    }

}
