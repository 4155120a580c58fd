/*
 * Click listener that closes the MsgListActivity it was built with; the only work between the
 * instrumentation enter and exit calls is finish().
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BackClickListener implements View.OnClickListener {
    final MsgListActivity hostActivity;

    BackClickListener(MsgListActivity activity) {
        hostActivity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        hostActivity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
