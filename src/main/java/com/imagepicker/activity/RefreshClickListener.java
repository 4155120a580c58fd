/*
 * Button handler that asks the picker to reload its media by calling refreshImages between the
 * instrumentation enter and exit hooks.
 */
package com.imagepicker.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RefreshClickListener implements View.OnClickListener {
    final ImagePickerActivity activity;

    RefreshClickListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.refreshImages();
        NBSActionInstrumentation.onClickEventExit();
    }
}
