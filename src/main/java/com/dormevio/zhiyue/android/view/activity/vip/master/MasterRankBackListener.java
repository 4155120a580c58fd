/*
 * Closes the rank screen when its back icon is tapped. finish() sits between NBS click enter and
 * exit calls so the tap is recorded as one action.
 */
package com.dormevio.zhiyue.android.view.activity.vip.master;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MasterRankBackListener implements View.OnClickListener {
    final MasterRankActivity activity;

    MasterRankBackListener(MasterRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only finishes this activity. The screen that launched it is left as it was.
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
