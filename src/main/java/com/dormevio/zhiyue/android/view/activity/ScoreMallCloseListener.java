/*
 * Click handler for ScoreMallBorwser's close button: it finishes the activity, wrapped in
 * NBSActionInstrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ScoreMallCloseListener implements View.OnClickListener {
    final ScoreMallBorwser browser;

    ScoreMallCloseListener(ScoreMallBorwser scoreMallBorwser) {
        this.browser = scoreMallBorwser;
    }

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.browser.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
