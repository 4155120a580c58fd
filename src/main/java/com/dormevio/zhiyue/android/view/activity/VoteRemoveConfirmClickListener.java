/*
 * Confirm button for removing a vote: it answers the page's callback with an empty string through
 * the api's web view, then closes the api's dialog.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VoteRemoveConfirmClickListener implements View.OnClickListener {

    final VoteRemoveJsApi jsApi;

    VoteRemoveConfirmClickListener(VoteRemoveJsApi jsApi) {
        this.jsApi = jsApi;
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the click for the monitoring agent, so exit must stay
        // last.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        jsApi.callBackToJs(jsApi.webView, "");
        jsApi.dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
