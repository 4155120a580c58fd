/*
 * Dialog button handler that sends the user to the system details page for this app, where its
 * permissions can be changed.
 */
package com.imagepicker.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 打开应用详情设置页
 */
@NBSInstrumented
class OpenSettingsClickListener implements AlertDialogBuilder.ClickListener {
    final ImagePickerActivity activity;

    OpenSettingsClickListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a package: URI from this app's own package name, such as package:com.example.app,
        // which selects whose details page opens.
        Uri uri = Uri.fromParts("package", activity.getActivity().getPackageName(), null);
        intent.setData(uri);
        activity.getActivity().startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }
}
