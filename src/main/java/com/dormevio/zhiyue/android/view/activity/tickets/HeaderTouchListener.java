/*
 * Tracks whether a finger is down on the headline pager container by setting the header's touching
 * flag. The auto-scroller reads this flag to hold back page advances.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.MotionEvent;
import android.view.View;

class HeaderTouchListener implements View.OnTouchListener {
    final TicketHeaderView header;

    HeaderTouchListener(TicketHeaderView header) {
        this.header = header;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            header.touching = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL
                || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            header.touching = false;
        }
        // Returning false leaves the event unconsumed, so normal touch handling still runs.
        return false;
    }
}
