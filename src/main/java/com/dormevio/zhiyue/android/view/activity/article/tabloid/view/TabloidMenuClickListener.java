package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TabloidMenuClickListener implements android.view.View.OnClickListener {
    final TabloidListActivity activity;

    TabloidMenuClickListener(TabloidListActivity tabloidlistactivity) {
        super();
        activity = tabloidlistactivity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only hides the comment input when it is showing; no other action runs, and the
        // instrumentation calls stay paired.
        if (activity.commentInput.isInputShowing()) {
            activity.commentInput.hideInput();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
