/*
 * Cancel handler for the location dialog built in ZhipinMainListHeaderBase.showLocationDialog. It
 * only logs and requests no permission, so the tab selection that TabClickListener already
 * reverted stays reverted.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LocationDialogNoListener implements AlertDialogBuilder.ClickListener {
	final ZhipinMainListHeaderBase owner;

	LocationDialogNoListener(ZhipinMainListHeaderBase owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Logs the literal "否" (no) at error level.
		Logger.error("ZhipinMainListHeaderBase", "否");
		NBSActionInstrumentation.onClickEventExit();
	}
}
