/*
 * Closes JobChooseActivity when the bound view is clicked, and places the finish call between the
 * instrumentation enter and exit hooks.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BackClickListener implements View.OnClickListener {
	final JobChooseActivity activity;

	BackClickListener(JobChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// finish() runs between the two hooks, so the exit hook still fires after the activity has
		// begun to close.
		activity.finish();
		NBSActionInstrumentation.onClickEventExit();
	}
}
