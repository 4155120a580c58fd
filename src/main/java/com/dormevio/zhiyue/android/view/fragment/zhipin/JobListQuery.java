/*
 * Background query for the fragment's job list in its current sort. It sends the sort, type,
 * location, an empty category and the paging cursor, and stores any exception as the query's error
 * for JobListLoadCallback.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * 按排序分类加载职位列表任务
 */
class JobListQuery extends AsyncQueryTask<MixFeedBvo> {
	final ZhipinJobResumeFragment outer;
	final boolean refresh;

	JobListQuery(final ZhipinJobResumeFragment fragment, final boolean refresh) {
		super();
		this.outer = fragment;
		this.refresh = refresh;
	}

	@Override
	protected void query(final QueryResult queryResult) throws Exception {
		try {
			// A refresh resets the cursor to "0" before the request, so the first page is fetched.
			if (this.refresh) {
				this.outer.defaultSortType = "0";
			}
			// 只有按位置排序时才传经纬度
			String lbs = "";
			if ("lbs".equals(this.outer.sort)) {
				// lbs holds the "longitude,latitude" string that LocationCallback sets.
				lbs = this.outer.lbs;
			}
			// This list has no category filter, so cateId goes empty.
			queryResult.result = this.outer.zhiyueModel.zhipinJobItems(this.outer.sort, this.outer.type + "", lbs, "", this.outer.defaultSortType);
		} catch (Exception error) {
			queryResult.error = error;
			Logger.errorWithThrowable("ZhipinJobResumeFragment", "getList error ",error);
		}
	}
}
