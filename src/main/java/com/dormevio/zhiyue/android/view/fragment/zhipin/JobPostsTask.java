/*
 * Fetches the job posts used as tags on the recruiter page, passing an empty first argument and
 * the fragment's type as a string. Any exception is caught, stored in queryResult.error and
 * logged, so it does not leave query.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.JobBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class JobPostsTask extends AsyncQueryTask<CommonResponseWrapper<List<JobBvo>>> {

	final JobListFragment host;

	JobPostsTask(JobListFragment d) { host = d; }

	@Override
	protected void query(final QueryResult queryResult) throws Exception {
		try {
			queryResult.result = host.zhiyueModel.zhipinJobPosts("",""+host.type);
		}catch (Exception e){
			queryResult.error = e;
			Logger.errorWithThrowable("ZhipinSendedResumeJobFragment", "loadUserJob error ",e);
		}
	}
}
