/*
 * Opens the service's URL in the app's InternalBrowser activity when clicked, passing it as the
 * "url" intent extra. Nothing happens when the URL is null or empty.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.LocalServiceResultBean;
import com.dormevio.zhiyue.android.view.activity.InternalBrowser;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OpenUrlClick implements View.OnClickListener {
	final LocalServiceDialog localServiceDialog;
	final LocalServiceResultBean.LocalServiceBean service;
	final Context context;
	OpenUrlClick(LocalServiceDialog localServiceDialog, final LocalServiceResultBean.LocalServiceBean service, Context context){
		this.localServiceDialog = localServiceDialog;
		this.service = service;
		this.context = context;
	}
	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// getUrl is read at click time, not at construction, so a URL set on the bean after the
		// listener is created is still used.
		if (!TextUtils.isEmpty(service.getUrl())) {
			Intent intent = new Intent(context, InternalBrowser.class);
			// The extra key "url" must match the key InternalBrowser reads, or the browser gets no
			// address.
			intent.putExtra("url", service.getUrl());
			context.startActivity(intent);
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
