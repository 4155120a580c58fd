/*
 * Click listener that dismisses the dialog held by its ActionSheetJsApi owner.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DismissClickListener implements View.OnClickListener {

	final ActionSheetJsApi owner;

	DismissClickListener(ActionSheetJsApi owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The enter and exit calls bracket the dismiss so the instrumentation records the whole
		// click.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		owner.dialog.dismiss();
		NBSActionInstrumentation.onClickEventExit();
	}

}
