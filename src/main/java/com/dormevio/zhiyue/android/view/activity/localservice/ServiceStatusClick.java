/*
 * Click listener that passes the service's current status and id to
 * LocalServiceDialog.showMoreDialog, wrapped in the instrumentation enter and exit hooks.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.LocalServiceResultBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ServiceStatusClick implements View.OnClickListener{

	final LocalServiceResultBean.LocalServiceBean service;
	final LocalServiceDialog localServiceDialog;

	ServiceStatusClick(LocalServiceDialog localServiceDialog, LocalServiceResultBean.LocalServiceBean service){
		this.localServiceDialog = localServiceDialog;
		this.service = service;
	}
	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Both values are read from the bean at click time, so the dialog gets whatever status the
		// bean holds at that moment.
		localServiceDialog.showMoreDialog(service.getStatus(),
                service.getServiceId());
		NBSActionInstrumentation.onClickEventExit();
	}
}
