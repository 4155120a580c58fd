/*
 * Install button handler for the ordinary update dialog shown after a background download;
 * clicking hands the downloaded file and the activity captured at dialog time to installApk, which
 * returns silently if the file is gone.
 */
package com.dormevio.zhiyue.android.update;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;

@NBSInstrumented
class InstallClickListener implements AlertDialogBuilder.ClickListener {

    final AppUpdater.UpdateDialogListener listener;
    final File apkFile;
    final Activity activity;

    InstallClickListener(final AppUpdater.UpdateDialogListener listener, final File apkFile, final Activity activity) {
        this.listener = listener;
        this.apkFile = apkFile;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        listener.installApk(apkFile, this.activity);
    }

}
