/*
 * Dialog button handler whose click only passes through the instrumentation enter and exit hooks
 * and changes no state.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CancelDialogListener implements AlertDialogBuilder.ClickListener {
	final ClearDescribeClickListener holder;

	CancelDialogListener(ClearDescribeClickListener holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The exit hook directly follows the enter hook, so this button leaves the description
		// text as it was, unlike ClearDescribeListener.
		NBSActionInstrumentation.onClickEventExit();
	}
}
