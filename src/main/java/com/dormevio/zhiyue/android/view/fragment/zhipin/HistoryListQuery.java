/*
 * Background query for a JobListFragment's history list. When pageType is 1 it calls the
 * contacted-jobs endpoint with the category id; any other value calls the received-resumes
 * endpoint with the job id. Both calls send the fragment's type and paging cursor.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * 加载沟通过的职位/收到的简历列表任务
 */
class HistoryListQuery extends AsyncQueryTask<MixFeedBvo> {
	final JobListFragment owner;
	final boolean isRefresh;
	HistoryListQuery(JobListFragment jobListFragment, boolean refresh) {
		owner= jobListFragment;
		isRefresh = refresh;
	}

	@Override
	protected void query(QueryResult queryResult) throws Exception {
		try {
			// A refresh resets the cursor to "0", so the first page is requested.
			if(isRefresh){//刷新
				owner.selectedType = "0";
			}

			if(owner.pageType==1) {
				queryResult.result=owner.zhiyueModel.zhipinJobHis("" + owner.type, owner.categoryId + "", owner.selectedType);
			}else{
				queryResult.result=owner.zhiyueModel.zhipinResumeHis("" + owner.type, owner.jobId + "", owner.selectedType);
			}

		} catch (Exception e) {
			// Exceptions are stored as the query's error instead of being thrown, so the load
			// callback receives them.
			queryResult.error = e;
			Logger.errorWithThrowable("ZhipinSendedResumeJobFragment", "loadListData error ",e);
		}
	}
}
