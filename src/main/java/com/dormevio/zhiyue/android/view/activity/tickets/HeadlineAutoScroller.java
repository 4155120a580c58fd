/*
 * Periodic task that advances the header's headline pager by one page, wrapping to the first, then
 * reschedules itself through the header.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

class HeadlineAutoScroller implements Runnable {
    final TicketHeaderView header;

    HeadlineAutoScroller(TicketHeaderView header) {
        this.header = header;
    }

    @Override
    public void run() {
        if (null != header.headlineAdapter && null != header.headlinePager) {
            if (header.headlineAdapter.getCount() > 0) {
                int cur = header.headlinePager.getCurrentItem();

                // It advances only if no swipe moved the pager since the last tick and nothing is
                // touching it; e.g. with 3 headlines, page 2 wraps to (2+1)%3 = 0.
                if (cur == header.currentHeadline && !header.touching) {
                    header.currentHeadline = (header.currentHeadline + 1)
                            % header.headlineAdapter.getCount();
                    header.headlinePager.setCurrentItem(header.currentHeadline);
                } else {
                    // After a swipe or during a touch, the pager's page is adopted so the next
                    // tick continues from there.
                    header.currentHeadline = cur;
                }
            }
            // The task reschedules even when there are zero headlines, so the timer keeps running
            // until the header is paused.
            header.scheduleAutoScroll();
        }
    }
}
