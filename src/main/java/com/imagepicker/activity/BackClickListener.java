/*
 * Closes the preview screen when its back button is tapped; ImagePreActivity registers it on
 * backButton in initListener.
 */
package com.imagepicker.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BackClickListener implements View.OnClickListener {
    final ImagePreActivity activity;

    BackClickListener(ImagePreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // No result is set here, so the caller receives the activity's default result or one set
        // earlier.
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
