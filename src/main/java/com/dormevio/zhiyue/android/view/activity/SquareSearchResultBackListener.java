/*
 * Back button handler on the search result screen. It steps back in the WebView history when
 * possible and otherwise finishes the activity.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SquareSearchResultBackListener implements View.OnClickListener {
    final SquareSearchResultActivity activity;

    SquareSearchResultBackListener(SquareSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A null webView falls through to finish, so the button still closes the screen when there
        // is no WebView.
        if (activity.webView != null && activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
