/*
 * Removes one selected category tag: it drops the bean from selectedItems, removes the clicked
 * view from multipleContainer and rewrites the counter. The clicked view itself is removed, so the
 * listener must be set on a tag view that is a direct child of multipleContainer.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.job.CategoryItemBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RemoveJobTagClickListener implements View.OnClickListener {
	final JobListSelectActivity activity;
	final CategoryItemBean category;

	RemoveJobTagClickListener(JobListSelectActivity activity, CategoryItemBean category) {
		this.activity = activity;
		this.category = category;
	}

	@Override
	public void onClick(View ev) {
		NBSActionInstrumentation.onClickEventEnter(ev, this);
		// Removal uses the collection's equality rule, so the bean must match the one that was
		// added.
		activity.selectedItems.remove(category);
		activity.multipleContainer.removeView(ev);
		// With three selected and a maximum of 5, removing one shows "已选(2/5)".
		activity.multipleNumText.setText(String.format(
				"已选(%s/%s)",
				activity.selectedItems.size() + "", activity.maxSelectCount + ""));
		NBSActionInstrumentation.onClickEventExit();
	}
}
