/*
 * Fetches the categories used as tags on the applicant page, passing the fragment's type as a
 * string. Any exception is caught, stored in queryResult.error and logged, so it does not
 * propagate out of query.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.CategorieBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class MyCategoriesTask extends AsyncQueryTask<CommonResponseWrapper<List<CategorieBvo>>> {

	final JobListFragment host;

	MyCategoriesTask(JobListFragment d) { host = d; }

	@Override
	protected void query(final QueryResult queryResult) throws Exception {
		try {
			queryResult.result = host.zhiyueModel.zhipinJobMyCats(""+host.type);
		}catch (Exception e){
			queryResult.error = e;
			Logger.errorWithThrowable("ZhipinSendedResumeJobFragment", "loadMyCate error ",e);
		}
	}
}
