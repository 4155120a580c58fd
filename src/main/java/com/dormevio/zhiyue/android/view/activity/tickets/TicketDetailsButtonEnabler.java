/*
 * Runnable that re-enables the details screen's visible buttons and restores their blue
 * background.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.dormevio.zhiyue.android.R;

class TicketDetailsButtonEnabler implements Runnable {
	TicketDetailsButtonEnabler(TicketDetailsActivity detailsActivity) {
        this.detailsActivity = detailsActivity;
    }
final TicketDetailsActivity detailsActivity;

	@Override
	public void run() {
		// The buy button stays disabled while the buy status is 2; the action button is restored
		// regardless of status.
		if (detailsActivity.ticket.getBuyStatus() != 2) {
			// Only visible, disabled buttons are touched, so hidden buttons keep their current
			// state.
			if (detailsActivity.buyButton.getVisibility() == View.VISIBLE
					&& !detailsActivity.buyButton.isEnabled()) {
				detailsActivity.buyButton.setEnabled(true);
				detailsActivity.buyButton
						.setBackgroundResource(R.drawable.btn_comment_blue);
			}
		}

		if (detailsActivity.actionButton.getVisibility() == View.VISIBLE
				&& !detailsActivity.actionButton.isEnabled()) {
			detailsActivity.actionButton.setEnabled(true);
			detailsActivity.actionButton
					.setBackgroundResource(R.drawable.btn_comment_blue);
		}
	}
}
