/*
 * Runnable that moves the details banner forward one page per run and then reschedules itself
 * through the activity. It uses the touching flag and the last-known position so it does not fight
 * the user.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

class TicketBannerAutoScroll implements Runnable {
	TicketBannerAutoScroll(TicketDetailsActivity detailsActivity) {
        this.detailsActivity = detailsActivity;
    }
final TicketDetailsActivity detailsActivity;

	@Override
	public void run() {
		// With no adapter or pager it returns before rescheduling, which ends the loop.
		if (detailsActivity.bannerAdapter == null
				|| detailsActivity.bannerPager == null) {
			return;
		}
		if (detailsActivity.bannerAdapter.getCount() > 0) {
			int bannerPosition = detailsActivity.bannerPager
					.getCurrentItem();
			// If the user swiped or is still holding the pager, adopt its page instead of
			// advancing; otherwise step forward and wrap, e.g. with 3 pages position 2 goes to
			// (2+1)%3 = 0.
			if (bannerPosition != detailsActivity.bannerPosition
					|| detailsActivity.touching) {
				detailsActivity.bannerPosition = bannerPosition;
			} else {
				detailsActivity.bannerPosition = (detailsActivity.bannerPosition + 1)
						% detailsActivity.bannerAdapter.getCount();
				detailsActivity.bannerPager
						.setCurrentItem(detailsActivity.bannerPosition);
			}
		}
		detailsActivity.scheduleBannerScroll();
	}
}
