/*
 * Click handler attached to the dialog's preview area: it only dismisses the dialog, between
 * instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.utils.share;

import android.app.Dialog;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PreviewClickListener implements View.OnClickListener {

	final ShareCallbacks helper;
	final Dialog dialog;

	PreviewClickListener(ShareCallbacks helper, Dialog dialog) {
		this.helper = helper;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Exit must stay after the dismiss so the hooks cover all of the click's work.
		NBSActionInstrumentation.onClickEventEnter(view, this);
		dialog.dismiss();
		NBSActionInstrumentation.onClickEventExit();
	}

}
