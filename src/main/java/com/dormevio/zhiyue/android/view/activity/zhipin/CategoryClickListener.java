/*
 * Handles a tap on a top-level job category row. In multiple-select mode it only reports the item
 * to the adapter's listener. Otherwise it records the row as selected, loads that row's children
 * into the child adapter and shows the child list. The adapter is redrawn in both cases, so its
 * rows rebind against the current state.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.job.CategoryItemBean;

class CategoryClickListener implements View.OnClickListener {
    final JobListSelectActivity.CategoryAdapter parent;
    final CategoryItemBean item;
    /**
     * Index of this row in the adapter, written to selectedPosition on single-select taps.
     */
    final int position;

    CategoryClickListener(JobListSelectActivity.CategoryAdapter parent, CategoryItemBean item, int position) {
        this.parent = parent;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (parent.multipleSelect) {
            if (parent.listener != null) {
                parent.listener.onChildSelected(item);
            }
        } else {
            parent.selectedPosition = position;
            if (parent.childAdapter != null) {
                parent.childAdapter.setList(item.getChildren());
            }
            ((JobListSelectActivity) parent.activity).childListView.setVisibility(View.VISIBLE);
        }
        parent.notifyDataSetChanged();
    }
}
