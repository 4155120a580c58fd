/*
 * Closes the at-user search screen when its close control is tapped, without setting a result,
 * with NBS calls wrapping the click for monitoring.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AtUserSearchCloseClickListener implements View.OnClickListener {

    final AtUserSearchActivity activity;

    AtUserSearchCloseClickListener(AtUserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // No result is set, so the caller gets the default result and no user.
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }

}
