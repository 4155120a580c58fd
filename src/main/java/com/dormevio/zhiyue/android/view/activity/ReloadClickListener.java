/*
 * Footer click handler that reloads the current page in the owner's WebView. The instrumentation
 * enter and exit calls bracket the reload.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ReloadClickListener implements View.OnClickListener {
	final SimpleBrowserController owner;

	ReloadClickListener(SimpleBrowserController owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
		this.owner.webView.reload();
        NBSActionInstrumentation.onClickEventExit();
    }
}
