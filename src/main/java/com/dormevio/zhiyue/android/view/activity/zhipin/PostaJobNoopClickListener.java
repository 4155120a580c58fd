/*
 * Click listener whose onClick does nothing besides the instrumentation enter and exit calls, so a
 * click on a view using it has no effect on the activity.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PostaJobNoopClickListener implements View.OnClickListener {
    final PostaJobActivity activity;

    PostaJobNoopClickListener(PostaJobActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }

}
