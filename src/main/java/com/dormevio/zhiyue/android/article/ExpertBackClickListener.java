/*
 * Click handler for the expert list's back button; it is attached only when showBackButton is true
 * and closes the screen through ExpertListController.finish.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ExpertBackClickListener implements View.OnClickListener {
    final ExpertListController owner;

    ExpertBackClickListener(ExpertListController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the click so the instrumentation agent can time it;
        // exit must run after the work.
        NBSActionInstrumentation.onClickEventEnter(v,this);
        owner.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
