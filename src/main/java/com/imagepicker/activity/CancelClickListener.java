/*
 * Cancels picking: reports RESULT_CANCELED to the caller, empties the shared selection and closes
 * the picker.
 */
package com.imagepicker.activity;

import android.app.Activity;
import android.view.View;

import com.imagepicker.manager.SelectionManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 点击取消
 */
@NBSInstrumented
class CancelClickListener implements View.OnClickListener {
    final ImagePickerActivity activity;

    CancelClickListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The result must be set before finish() for the caller to receive it.
        activity.setResult(Activity.RESULT_CANCELED);
        // The selection lives in a singleton that outlives this screen, so it is emptied here to
        // keep these choices from carrying into the next pick.
        SelectionManager.getInstance().removeAll();
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
