/*
 * Click listener that closes the MutualActivity passed in when the view it is attached to is
 * clicked. The finish call sits between the NBS click-enter and click-exit hooks.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FinishClickListener implements View.OnClickListener {
    final MutualActivity activity;

    FinishClickListener(MutualActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
