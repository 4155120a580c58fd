/*
 * Handles the progress dialog's cancel button: it marks the updater canceled, asks the running
 * download task to cancel, then dismisses the dialog if one exists.
 */
package com.dormevio.zhiyue.android.update;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CancelClickListener implements View.OnClickListener {

    final AppUpdater updater;

    CancelClickListener(final AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onClick(final View v) {
        updater.canceled = true;
        updater.cancelDownload();
        if (updater.progressDialog != null)
            updater.progressDialog.dismiss();
    }

}
