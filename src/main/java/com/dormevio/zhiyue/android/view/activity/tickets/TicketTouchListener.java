/*
 * Tracks whether a finger is on the ticket-details view by setting the activity's touching flag on
 * down and clearing it on up, cancel or outside events. Returning false leaves the event to the
 * view's other handlers.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.MotionEvent;
import android.view.View;

class TicketTouchListener implements View.OnTouchListener {
	final TicketDetailsActivity.DetailsOwner owner;

	TicketTouchListener(TicketDetailsActivity.DetailsOwner owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.activity.touching = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			owner.activity.touching = false;
		}
		return false;
	}
}
