/*
 * Wraps an optional click listener so each click runs between instrumentation enter and exit
 * hooks. The hooks still run when the delegate is null, in which case the click does nothing else.
 */
package com.dormevio.zhiyue.android.view.activity.card;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ClickListenerWrapper implements View.OnClickListener {

	final ClipListAdapter adapter;
	final View.OnClickListener clickListener;

	ClickListenerWrapper(ClipListAdapter adapter, View.OnClickListener clickListener) {
		this.adapter = adapter;
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (clickListener != null) {
			clickListener.onClick(v);
		}
		NBSActionInstrumentation.onClickEventExit();
	}

}
