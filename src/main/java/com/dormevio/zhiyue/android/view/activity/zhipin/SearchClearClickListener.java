/*
 * One button with two roles on JobListSelectActivity. While searching, it clears the search box
 * and results and shows the category list again; otherwise it closes the activity.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SearchClearClickListener implements View.OnClickListener {
	final JobListSelectActivity activity;

	SearchClearClickListener(JobListSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (activity.searching) {
			activity.searchEdit.setText("");
			activity.searchList.clear();
			activity.showCategoryList();
		} else {
			// When not searching, the same click acts as back.
			activity.finish();
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
