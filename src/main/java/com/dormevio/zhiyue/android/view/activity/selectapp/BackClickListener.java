/*
 * Click handler for the app list screen's back control that closes SelectAppListActivity.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BackClickListener implements View.OnClickListener{

    final SelectAppListActivity activity;

    BackClickListener(SelectAppListActivity activity) {
        this.activity = activity;
    }

    /**
     * The NBS enter and exit calls wrap the finish call, so the click is recorded before the
     * activity closes.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
