/*
 * Confirm handler for the clear-description dialog: it reaches EditJobDescribeActivity through the
 * ClearDescribeClickListener it was built with, and empties descEdit.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ClearDescribeListener implements AlertDialogBuilder.ClickListener {
	final ClearDescribeClickListener holder;

	ClearDescribeListener(ClearDescribeClickListener holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// This goes through holder.activity, so the holder's activity must still be set when the
		// button is clicked.
		holder.activity.descEdit.setText("");
		NBSActionInstrumentation.onClickEventExit();
	}
}
