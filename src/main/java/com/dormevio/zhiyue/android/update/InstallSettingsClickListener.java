/*
 * Button handler for the permission dialog shown by checkInstallPermission; clicking opens the
 * system screen where the user can allow this app to install packages.
 */
package com.dormevio.zhiyue.android.update;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class InstallSettingsClickListener implements AlertDialogBuilder.ClickListener {

    final Activity activity;

    InstallSettingsClickListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        AppUpdater.openInstallPermissionSettings(activity);
    }

}
