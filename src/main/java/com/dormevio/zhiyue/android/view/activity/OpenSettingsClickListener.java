/*
 * Dialog button listener that sends the user to this app's details page in the system settings.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OpenSettingsClickListener implements AlertDialogBuilder.ClickListener {
    final ImagePickerHost host;

    OpenSettingsClickListener(ImagePickerHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The "package" scheme URI carries the host activity's own package name, which the
        // details-settings action uses to choose the app; the host activity then launches the
        // intent directly.
        intent.setData(Uri.fromParts("package", this.host.activity.getPackageName(), null));
        this.host.activity.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }
}
