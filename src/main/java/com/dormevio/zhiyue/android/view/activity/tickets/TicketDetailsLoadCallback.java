/*
 * Receives the result of the async ticket load for TicketDetailsActivity and decides what the
 * screen shows. An error or a null ticket is logged, toasted as the get_fail text plus any error
 * message, and shows the load-failed view. An H5 ticket with a share URL opens in the in-app
 * browser and closes the details screen, and any other ticket hides the failed view and is handed
 * to the activity.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.SimpleBorwser;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TicketDetailsLoadCallback implements AsyncQueryTask.LoadCallback {
	final TicketDetailsActivity activity;

	TicketDetailsLoadCallback(TicketDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBegin() {

	}

	@Override
	public void handle(Exception error, Object object, int result) {
		onTicketLoaded(error, (VoTicket) object, result);
	}

	public void onTicketLoaded(Exception error, VoTicket object, int result) {
		if (error != null || object == null) {
			Logger.errorWithThrowable("TicketDetailsActivity", "loadTicket error : ", error);
			ToastUtils.showToast(activity.getActivity(), activity.getActivity().getString(R.string.get_fail) + (error != null ? error.getMessage() : ""));
			activity.loadFailedHelper.setVisibility(View.VISIBLE, false);
		} else {
			VoTicket ticket = object;
			//如果是H5的，直接打开H5
			if (ticket.getOpenWithH5() == 1 && ticket.getSocialShare() != null && StringUtils.hasContent(ticket.getSocialShare().getUrl())) {
				Logger.debug("TicketDetailsActivity","Url : "+ticket.getSocialShare().getUrl());
				SimpleBorwser.openUrl(activity, "", ticket.getSocialShare().getUrl());
				activity.finish();
				return;
			}
			activity.loadFailedHelper.setVisibility(View.GONE, false);
			// Assigned first so the activity already holds the new ticket when setData and then
			// onTicketReady are called.
			activity.ticket = object;
			activity.setData();
			activity.onTicketReady();
		}
	}
}
