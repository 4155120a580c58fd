/*
 * Handles the progress dialog's button that moves the download to the background: it sets the
 * updater's inBackground flag, dismisses the dialog and shows a notice toast while the task keeps
 * running.
 */
package com.dormevio.zhiyue.android.update;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BackgroundClickListener implements View.OnClickListener {

    final AppUpdater updater;

    BackgroundClickListener(final AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onClick(final View v) {
        updater.inBackground = true;
        if (updater.progressDialog != null)
            updater.progressDialog.dismiss();

        ToastUtils.showToast(updater.activity, R.string.background_downloading_notice);
    }

}
