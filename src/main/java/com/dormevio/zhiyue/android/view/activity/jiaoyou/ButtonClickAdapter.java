/*
 * Implements the alert dialog builder's click listener with a handler that only brackets each
 * click in the instrumentation enter and exit calls and takes no further action.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ButtonClickAdapter implements AlertDialogBuilder.ClickListener {

	final GenderClickListener owner;

	ButtonClickAdapter(GenderClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		NBSActionInstrumentation.onClickEventExit();
	}

}
