/*
 * Click listener that forwards the service bean given at construction to
 * LocalServiceDialog.showExtensionDialog. It wraps that call in the instrumentation enter and exit
 * hooks and does no other work itself.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.LocalServiceResultBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DeleteServiceClick implements View.OnClickListener {
	final LocalServiceDialog localServiceDialog;
	final LocalServiceResultBean.LocalServiceBean service;

	DeleteServiceClick(LocalServiceDialog localServiceDialog,
			final LocalServiceResultBean.LocalServiceBean service) {

		this.localServiceDialog = localServiceDialog;
		this.service = service;
	}
	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The same bean instance is passed on every click, so later clicks see any change made to
		// that bean elsewhere.
		localServiceDialog.showExtensionDialog(service);
		NBSActionInstrumentation.onClickEventExit();
	}
}
