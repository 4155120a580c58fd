/*
 * Back button handler for the simple browser. It steps back through the web view's history while
 * any remains, and closes the browser activity only when no earlier page is left. The click is
 * wrapped in instrumentation hooks.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SimpleBrowserBackClickListener implements View.OnClickListener {
    final SimpleBorwser browser;

    SimpleBrowserBackClickListener(SimpleBorwser browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // For example, after opening page A and then page B, the first tap returns to A and the
        // second tap finishes the activity.
        if (this.browser.webView.canGoBack()) {
            this.browser.webView.goBack();
        } else {
            this.browser.finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
