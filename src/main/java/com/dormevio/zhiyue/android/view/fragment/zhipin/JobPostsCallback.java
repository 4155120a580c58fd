/*
 * Receives the job-posts result for the recruiter page and rebuilds the tag strip. Data is stored
 * only when there is no exception and the wrapper is non-null; otherwise the earlier jobs and tags
 * stay in place.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.JobBvo;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class JobPostsCallback implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<List<JobBvo>>> {

	final JobListFragment host;

	JobPostsCallback(JobListFragment d) { host = d; }

	@Override
	public void onBegin() {}

	@Override
	public void handle(final Exception e, final CommonResponseWrapper<List<JobBvo>> wrapper, final int type) {
		if(e==null&&wrapper!=null){
			host.jobs = wrapper.getData();
			host.updateTagList();
		}
	}
}
