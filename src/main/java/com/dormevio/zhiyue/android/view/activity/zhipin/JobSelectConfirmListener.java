/*
 * Forwards a click on the confirm view to JobListSelectActivity.onConfirm, between the
 * instrumentation enter and exit hooks.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class JobSelectConfirmListener implements View.OnClickListener {
	final JobListSelectActivity activity;

	JobSelectConfirmListener(JobListSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// All confirm behaviour is in onConfirm; this listener adds only the hooks.
		activity.onConfirm();
		NBSActionInstrumentation.onClickEventExit();
	}
}
