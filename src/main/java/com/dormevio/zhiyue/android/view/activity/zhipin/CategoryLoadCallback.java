/*
 * Handles the category list response for JobListSelectActivity. A call succeeds when the HTTP call
 * works and the parsed CategoryBean has code 0 and non-null data; it then stores the list, leaves
 * search mode, refreshes the category adapter and shows the first category's children. Any other
 * outcome changes nothing. parserResultBean names the class the body is parsed into.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import com.dormevio.zhiyue.android.model.meta.job.CategoryBean;

import java.io.IOException;

class CategoryLoadCallback extends com.okhttplib.callback.CallbackOk {
	final JobListSelectActivity activity;

	CategoryLoadCallback(JobListSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(com.okhttplib.HttpInfo builder) throws IOException {
		super.onResponse(builder);
		if (builder.isSuccessful()) {
			// The cast relies on parserResultBean returning CategoryBean.class.
			CategoryBean result = (CategoryBean) builder.getData();
			if (result.getCode() == 0 && result.getData() != null) {
				activity.categoryList = result.getData();
				activity.searching = false;
				activity.categoryAdapter.setCategories(activity.categoryList, false);
				activity.categoryAdapter.notifyDataSetChanged();
				// When the list is empty, the child refresh is skipped and childAdapter keeps its
				// old content; without this check, get(0) would throw.
				if (activity.categoryList.size() > 0) {
					activity.childAdapter.setList(activity.categoryList.get(0).getChildren());
					activity.childAdapter.notifyDataSetChanged();
				}
			}
		}

	}

	@Override
	public Class parserResultBean() {
		return CategoryBean.class;
	}
}
