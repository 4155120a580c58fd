/*
 * Footer handler that passes the owner's currentUrl to whichever app can view it, through a VIEW
 * intent.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OpenInBrowserClickListener implements View.OnClickListener {
	final SimpleBrowserController owner;

	OpenInBrowserClickListener(SimpleBrowserController owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
		// Any failure, such as no app handling the URI or a null currentUrl making Uri.parse
		// throw, is caught and shown as a toast instead of ending the click with an exception.
		try {
			Intent intent = new Intent("android.intent.action.VIEW",
					Uri.parse(owner.currentUrl));
			owner.activity.startActivity(intent);
		} catch (Exception e) {
			owner.showToastRes(R.string.errmsg_internal_browser_activity_uri_unavailable);
		}
        NBSActionInstrumentation.onClickEventExit();
    }
}
