/*
 * Click handler for the share dialog's cancel button: it dismisses the dialog it was built with,
 * and the dismiss runs between instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.utils.share;

import android.app.Dialog;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CancelClickListener implements View.OnClickListener {

	final ShareCallbacks helper;
	final Dialog dialog;

	CancelClickListener(ShareCallbacks helper, Dialog dialog) {
		this.helper = helper;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// The enter and exit hooks bracket the whole handler, so any new work belongs between
		// them.
		NBSActionInstrumentation.onClickEventEnter(view, this);
		dialog.dismiss();
		NBSActionInstrumentation.onClickEventExit();
	}

}
