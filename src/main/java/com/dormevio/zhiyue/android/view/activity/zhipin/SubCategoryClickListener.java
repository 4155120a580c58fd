/*
 * Forwards a tap on a child category row to the child adapter's listener, passing the tapped item.
 * Without a listener the tap does nothing. No selection state is changed and the adapter is not
 * redrawn.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.job.CategoryItemBean;

class SubCategoryClickListener implements View.OnClickListener {
    final JobListSelectActivity.ChildCategoryAdapter parent;
    final CategoryItemBean item;

    SubCategoryClickListener(JobListSelectActivity.ChildCategoryAdapter parent, CategoryItemBean item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (parent.listener != null) {
            parent.listener.onChildSelected(item);
        }
    }
}
