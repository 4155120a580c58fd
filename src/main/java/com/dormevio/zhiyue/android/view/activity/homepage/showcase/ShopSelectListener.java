/*
 * Tap handler for shop rows that keeps at most one shop checked and lets a repeat tap on that row
 * clear it. Flags are set on the selector's items list, so hide(true) sees them, and the shop
 * adapter redraws afterwards.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ShowCase;

import java.util.List;

class ShopSelectListener implements ShopAdapter.OnShopItemClickListener {
    final ShowCaseSelector controller;
    final List showCases;
    /**
     * Checked row index, or -1 for none; reset to -1 whenever showData attaches a new listener.
     */
    int selectedPosition;

    ShopSelectListener(ShowCaseSelector controller, List showCases) {
        this.controller = controller;
        this.showCases = showCases;
        selectedPosition = -1;
    }

    @Override
    public void onItemClick(View view, int position, String caseId) {
        // Every tap unchecks all rows first; position must be a valid index into showCases.
        for (ShowCase item : (List<ShowCase>) showCases) {
            item.setChecked(false);
        }
        // Example: tap row 0 checks it (0); tap row 0 again clears it (-1).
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
        controller.shopAdapter.notifyDataSetChanged();
    }
}
