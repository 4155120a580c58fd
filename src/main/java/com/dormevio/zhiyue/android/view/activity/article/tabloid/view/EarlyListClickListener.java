/*
 * Starts TabloidEarlyListActivity on click, after first hiding the comment input of the tabloid
 * list activity it holds.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class EarlyListClickListener implements android.view.View.OnClickListener {
    final TabloidListActivity activity;

    EarlyListClickListener(TabloidListActivity tabloidlistactivity) {
        super();
        activity = tabloidlistactivity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Hiding comes before startActivity, so the input is already closed when this screen
        // returns to the front.
        activity.commentInput.hideInput();
        // getActivity() supplies the Context for the explicit Intent.
        activity.startActivity(new Intent(activity.getActivity(), TabloidEarlyListActivity.class));
        NBSActionInstrumentation.onClickEventExit();
    }
}
