/*
 * Toggles the trade-type filter panel of a DealDetailActivity. On the first click it looks up the
 * panel, creates the activity's GridAdapter and attaches it to the filter grid, storing both on
 * the activity so later clicks and GridItemClickListener reuse them.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.view.View;
import android.widget.GridView;

import com.dormevio.zhiyue.android.R;

class DealDetailHeaderListener implements View.OnClickListener {

    final DealDetailActivity activity;

    DealDetailHeaderListener(DealDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The filter panel is bound on first use; a tap opens it, a second one closes it.
        if (activity.filterPanel == null) {
            activity.filterPanel = activity.findViewById(R.id.add_ll_filter);
            activity.gridAdapter = activity.new GridAdapter();
            ((GridView) activity.findViewById(R.id.add_gv_filter)).setAdapter(activity.gridAdapter);
        }
        if (activity.filterPanel.getVisibility() == View.VISIBLE) {
            activity.filterPanel.setVisibility(View.GONE);
        } else {
            // The grid is refreshed only when the panel opens, so it redraws with the data current
            // at that moment.
            activity.gridAdapter.notifyDataSetChanged();
            activity.filterPanel.setVisibility(View.VISIBLE);
        }
    }
}
