/*
 * Opens ticket creation with the loaded corporate profile when the ticket list's bottom button is
 * tapped. CorporateProfileCallback attaches this listener only after a profile load that succeeds
 * and includes a corporate.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.VoCorporateProfile;
import com.dormevio.zhiyue.android.view.activity.tickets.TicketCreateActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TicketCreateClickListener implements View.OnClickListener {

	final CorporateProfileCallback callback;
	final VoCorporateProfile profile;

	TicketCreateClickListener(CorporateProfileCallback callback, VoCorporateProfile profile) {
		this.callback = callback;
		this.profile = profile;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The host is read through callback.activity.getActivity() at click time, not when the
		// listener was created; the two integers are passed through unchanged.
		TicketCreateActivity.startWithProfile(callback.activity.getActivity(),1099,
				2,profile);
		NBSActionInstrumentation.onClickEventExit();
	}

}
