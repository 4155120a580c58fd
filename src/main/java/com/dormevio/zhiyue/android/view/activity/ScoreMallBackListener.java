/*
 * Click handler for ScoreMallBorwser's back button: it moves the WebView back one history entry,
 * wrapped in NBSActionInstrumentation enter and exit calls. ScoreMallWebViewClient hides this
 * button while there is no history to go back to.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ScoreMallBackListener implements View.OnClickListener {
    final ScoreMallBorwser browser;

    ScoreMallBackListener(ScoreMallBorwser scoreMallBorwser) {
        this.browser = scoreMallBorwser;
    }

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.browser.webView.goBack();
        NBSActionInstrumentation.onClickEventExit();
    }
}
