/*
 * Close button handler that finishes SquareSearchResultActivity directly, without stepping back
 * through WebView history as SquareSearchResultBackListener does.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SquareSearchResultCloseListener implements View.OnClickListener {
    final SquareSearchResultActivity activity;

    SquareSearchResultCloseListener(SquareSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
