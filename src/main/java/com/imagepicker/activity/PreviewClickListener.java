/*
 * Opens the edit preview for the current selection with request code 4, which identifies this
 * launch in the picker's result handling.
 */
package com.imagepicker.activity;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 点击预览
 */
@NBSInstrumented
class PreviewClickListener implements View.OnClickListener {
    final ImagePickerActivity activity;

    PreviewClickListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // No extras are added, so ImagePreEditActivity falls back to origin type 0 and position 0
        // and pages through the selected paths from the first.
        Intent intent = new Intent(activity, ImagePreEditActivity.class);
        activity.startActivityForResult(intent, 4);
        NBSActionInstrumentation.onClickEventExit();
    }
}
