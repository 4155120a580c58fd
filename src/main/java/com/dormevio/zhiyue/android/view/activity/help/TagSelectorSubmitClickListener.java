/*
 * Forwards a click on the selector's submit button to its submit method, bracketed by
 * instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Hands the chosen tags back to the screen that opened the selector.
 */
@NBSInstrumented
class TagSelectorSubmitClickListener implements View.OnClickListener {
	final HelpTagSelectorActivity activity;

	TagSelectorSubmitClickListener(HelpTagSelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// The exit call runs only if submit returns normally.
		activity.submit();
		NBSActionInstrumentation.onClickEventExit();
	}
}
