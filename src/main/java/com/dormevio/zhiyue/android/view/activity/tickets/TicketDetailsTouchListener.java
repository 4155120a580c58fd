/*
 * Tracks whether the banner is being held, so the auto-scroll leaves it alone while the user
 * touches it.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.MotionEvent;
import android.view.View;

class TicketDetailsTouchListener implements View.OnTouchListener {
	TicketDetailsTouchListener(TicketDetailsActivity detailsActivity) {
        this.detailsActivity = detailsActivity;
    }
final TicketDetailsActivity detailsActivity;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			detailsActivity.touching = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL
				|| event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			detailsActivity.touching = false;
		}
		// Returning false leaves the event unconsumed, so the pager still receives it and swiping
		// keeps working.
		return false;
	}
}
