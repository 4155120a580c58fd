/*
 * Click listener that finishes the KeyWordFeedActivity passed to its constructor; finish() is the
 * only call between the instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FinishClickListener implements View.OnClickListener {
    final KeyWordFeedActivity hostActivity;

    FinishClickListener(KeyWordFeedActivity activity) {
        hostActivity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        hostActivity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
