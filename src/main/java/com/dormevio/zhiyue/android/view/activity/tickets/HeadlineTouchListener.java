/*
 * Sets the header's touching flag from touch events on a single headline page, the same way the
 * container-level listener does, so the auto-scroller skips advancing while a page is pressed.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.MotionEvent;
import android.view.View;

class HeadlineTouchListener implements View.OnTouchListener {
    final TicketHeaderView.HeadlinePagerAdapter adapter;

    HeadlineTouchListener(TicketHeaderView.HeadlinePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
            adapter.header.touching = true;
        } else if (arg1.getAction() == MotionEvent.ACTION_UP
                || arg1.getAction() == MotionEvent.ACTION_CANCEL
                || arg1.getAction() == MotionEvent.ACTION_OUTSIDE) {
            adapter.header.touching = false;
        }
        // Returning false lets the page still run its own click and long-click handling.
        return false;
    }
}
