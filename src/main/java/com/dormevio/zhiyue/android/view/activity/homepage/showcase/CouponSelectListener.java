/*
 * Tap handler for coupon rows that keeps at most one coupon checked, and a second tap on the same
 * row clears it. The checked flag lives on the ShowCase objects in the list it was given, which is
 * the selector's items list, so hide(true) later reads these flags. After each tap the coupon
 * adapter is told to redraw.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ShowCase;

import java.util.List;

class CouponSelectListener implements TicketAdapter.OnTicketClickListener {
    final ShowCaseSelector controller;
    final List showCases;
    /**
     * Index of the checked row, or -1 when none; showData creates a new listener for every
     * non-empty list, so it starts at -1 again.
     */
    int selectedPosition;

    CouponSelectListener(ShowCaseSelector controller, List showCases) {
        this.controller = controller;
        this.showCases = showCases;
        selectedPosition = -1;
    }

    @Override
    public void onTicketClick(View view, int position, String selectId) {
        // Every tap first unchecks all rows, so at most one row stays checked. position must be a
        // valid index into showCases.
        for (ShowCase item : (List<ShowCase>) showCases) {
            item.setChecked(false);
        }
        // Example: tapping row 2 checks it and stores 2; tapping row 2 again leaves nothing
        // checked and stores -1; tapping row 5 then checks only row 5.
        if (selectedPosition == -1) {
            ((ShowCase) showCases.get(position)).setChecked(true);
            selectedPosition = position;
        } else if (selectedPosition == position) {
            for (ShowCase item:(List<ShowCase>)showCases) {
                item.setChecked(false);
            }
            selectedPosition=-1;

        } else if (selectedPosition != position) {
            for (ShowCase item:(List<ShowCase>)showCases) {
                item.setChecked(false);
            }
            ((ShowCase) showCases.get(position)).setChecked(true);
            selectedPosition=position;
        }
        controller.couponAdapter.notifyDataSetChanged();
    }
}
