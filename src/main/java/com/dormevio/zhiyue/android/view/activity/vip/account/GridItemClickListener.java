/*
 * Applies a trade-type choice from the DealDetailActivity filter grid.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.view.View;

/**
 * Picks a trade type in the filter panel: the list starts over with that type.
 */
class GridItemClickListener implements View.OnClickListener {

    final DealDetailActivity.GridAdapter adapter;

    GridItemClickListener(DealDetailActivity.GridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The cell's Integer tag must be set, and its string form is the key into keyValues.
        DealDetailActivity activity = (DealDetailActivity) v.getContext();
        int position = (Integer) v.getTag();
        // Only one cell stays activated at a time.
        if (activity.checkedView != null) {
            activity.checkedView.setActivated(false);
        }
        v.setActivated(true);
        activity.checkedView = v;
        activity.tradeType = activity.keyValues.get(String.valueOf(position)).getKey();
        activity.headerAllText.setText(activity.keyValues.get(String.valueOf(position)).getValue());
        activity.filterPanel.setVisibility(View.GONE);
        // Cursor "0" makes DealDetailLoadCallback replace the list rather than append to it.
        activity.next = "0";
        activity.loadMore();
    }
}
