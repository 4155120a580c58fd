/*
 * Closes the talent list screen when its back icon is tapped. finish() sits between NBS click
 * enter and exit calls so the tap is recorded as one action.
 */
package com.dormevio.zhiyue.android.view.activity.vip.master;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 点击返回
 */
@NBSInstrumented
class MasterListBackListener implements View.OnClickListener {
    final MasterListActivity activity;

    MasterListBackListener(MasterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
