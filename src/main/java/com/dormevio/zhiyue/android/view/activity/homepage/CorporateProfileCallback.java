/*
 * Reacts to a corporate profile load for the ticket list activity. A successful result that
 * carries a corporate shows the bottom button and wires it to ticket creation with that profile;
 * an error, a null profile or a missing corporate hides the button.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.VoCorporateProfile;
import com.dormevio.zhiyue.android.view.task.CorporateProfileLoadTask;

class CorporateProfileCallback implements CorporateProfileLoadTask.ProfileListener {

	final HomePageTicketListActivity activity;

	CorporateProfileCallback(HomePageTicketListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBeginLoad() {

	}

	@Override
	public void onProfileResult(Exception e, VoCorporateProfile profile) {
		if (e == null && profile!=null && profile.getCorporate()!=null) {
			// A success that arrives after the host from getActivity() is gone, finishing or
			// destroyed returns early, so views of a closing screen are not touched.
			if (activity.getActivity() == null || activity.getActivity().isDestroyed() || activity.getActivity().isFinishing())
				return;
			activity.flBottomButton.setVisibility(View.VISIBLE);
			activity.textBtnBottom.setOnClickListener(new TicketCreateClickListener(this,profile));
		} else {
			activity.flBottomButton.setVisibility(View.GONE);
		}
	}

}
