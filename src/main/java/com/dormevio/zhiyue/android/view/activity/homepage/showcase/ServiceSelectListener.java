/*
 * Tap handler for service rows that keeps at most one service checked, and tapping the checked row
 * again unchecks it. The flags sit on the ShowCase objects of the selector's items list, where
 * hide(true) reads them, and the service adapter is redrawn after every tap.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ShowCase;

import java.util.List;

class ServiceSelectListener implements ServiceAdapter.OnServiceItemClickListener {
    final ShowCaseSelector controller;
    final List showCases;
    /**
     * Index of the checked row, or -1 when none; it starts at -1 because showData attaches a new
     * listener for each non-empty list.
     */
    int selectedPosition;

    ServiceSelectListener(ShowCaseSelector controller, List showCases) {
        this.controller = controller;
        this.showCases = showCases;
        selectedPosition = -1;
    }

    @Override
    public void onItemClick(View view, int position, String caseId) {
        // Every tap first unchecks all rows, so at most one row stays checked. position must be a
        // valid index into showCases.
        for (ShowCase item : (List<ShowCase>) showCases) {
            item.setChecked(false);
        }
        // Example: tap row 1 checks it (1); tap row 3 moves the check to row 3 (3); tap row 3
        // again clears it (-1).
        if (selectedPosition == -1) {
            ((ShowCase) showCases.get(position)).setChecked(true);
            selectedPosition = position;
        } else if (selectedPosition == position) {
            for (ShowCase item : (List<ShowCase>) showCases) {
                item.setChecked(false);
            }
            selectedPosition = -1;

        } else if (selectedPosition != position) {
            for (ShowCase item : (List<ShowCase>) showCases) {
                item.setChecked(false);
            }
            ((ShowCase) showCases.get(position)).setChecked(true);
            selectedPosition = position;
        }
        controller.serviceAdapter.notifyDataSetChanged();
    }
}
