/*
 * Holds the recommendations activity it was built for and finishes that activity when its view is
 * tapped, so the tap leaves the recommendations screen.
 */
package com.dormevio.zhiyue.android.view.activity.carpool;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Closes the recommendations when the header button is tapped.
 */
@NBSInstrumented
class CloseClickListener implements View.OnClickListener {
    final CarpoolRecommendActivity activity;

    CloseClickListener(CarpoolRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Enter and exit bracket the handler's own work for the instrumentation, with finish()
        // running between them.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
