/*
 * Header back-button handler. It goes back one page in the owner's WebView when there is history
 * to go back to, and otherwise calls the owner's finish, the same choice btnActionHeaderLeft
 * makes.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HeaderBackClickListener implements View.OnClickListener {
	final SimpleBrowserController owner;

	HeaderBackClickListener(SimpleBrowserController owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
		if (this.owner.webView.canGoBack())
			this.owner.webView.goBack();
		else {
			this.owner.finish();
		}
        NBSActionInstrumentation.onClickEventExit();
    }
}
