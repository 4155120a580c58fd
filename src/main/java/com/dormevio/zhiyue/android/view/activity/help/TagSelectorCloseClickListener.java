/*
 * Closes the tag selector screen when clicked, inside the click instrumentation calls.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TagSelectorCloseClickListener implements View.OnClickListener {
	final HelpTagSelectorActivity activity;

	TagSelectorCloseClickListener(HelpTagSelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		activity.finish();
		NBSActionInstrumentation.onClickEventExit();
	}
}
