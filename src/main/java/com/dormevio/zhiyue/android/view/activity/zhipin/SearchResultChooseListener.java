/*
 * Forwards a selected child straight to JobListSelectActivity.onItemSelected; its body matches
 * CategoryChooseListener, so both lists end in the same selection handling.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import com.dormevio.zhiyue.android.model.meta.job.CategoryItemBean;

class SearchResultChooseListener implements JobListSelectActivity.ItemSelectListener {
	final JobListSelectActivity activity;

	SearchResultChooseListener(JobListSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChildSelected(CategoryItemBean child) {
		activity.onItemSelected(child);
	}
}
