/*
 * Footer click handler that steps the owner's WebView one entry back in its history. The
 * instrumentation enter and exit calls bracket the navigation call.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class GoBackClickListener implements View.OnClickListener {
	final SimpleBrowserController owner;

	GoBackClickListener(SimpleBrowserController owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
		this.owner.webView.goBack();
        NBSActionInstrumentation.onClickEventExit();
    }
}
