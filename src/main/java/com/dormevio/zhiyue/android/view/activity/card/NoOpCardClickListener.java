/*
 * Click listener whose only work is the NBS enter and exit calls. Setting it on a view makes taps
 * there register with instrumentation without triggering any other action.
 */
package com.dormevio.zhiyue.android.view.activity.card;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class NoOpCardClickListener implements View.OnClickListener {
    final ForumItemHolder adapter;

    NoOpCardClickListener(ForumItemHolder forumItemHolder) {
        this.adapter = forumItemHolder;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
