/*
 * Dialog button listener that opens the system's details screen for this app, where the user can
 * change settings such as permissions.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class OpenAppSettingsListener implements AlertDialogBuilder.ClickListener {
    final Activity activity;

    OpenAppSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View btn) {
        NBSActionInstrumentation.onClickEventEnter(btn, this);
        final Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Builds a package: URI from the running app's package name, which the settings action
        // needs to know which app's page to show.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }
}
