package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Attached to rela_pop_head in initListener. It only brackets the click for instrumentation and
 * changes no selector state.
 */
@NBSInstrumented
class HeadClickListener implements View.OnClickListener {
    final ShowCaseSelector controller;

    HeadClickListener(ShowCaseSelector controller) {
        this.controller = controller;
    }

    // Consumes header clicks so they do not reach the root view's hide listener.
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
