/*
 * Footer click handler that steps the owner's WebView one entry forward in its history. The
 * instrumentation enter and exit calls bracket the navigation call.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class GoForwardClickListener implements View.OnClickListener {
	final SimpleBrowserController owner;

	GoForwardClickListener(SimpleBrowserController owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
		this.owner.webView.goForward();
        NBSActionInstrumentation.onClickEventExit();
    }
}
