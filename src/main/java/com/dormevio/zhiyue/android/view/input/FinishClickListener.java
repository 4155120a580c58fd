/*
 * Click handler that closes the input activity through its finish override, so the draft is saved,
 * with the call wrapped in click-instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.input;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FinishClickListener implements View.OnClickListener {

    final CommentNativeInputActivity activity;

    FinishClickListener(CommentNativeInputActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
