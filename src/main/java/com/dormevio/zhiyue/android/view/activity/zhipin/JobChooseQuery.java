/*
 * Background query that sends the chosen type as a string to zhiyueModel.zhipinInit, and stores
 * the response or the exception in the QueryResult holder.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.InitMenuBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class JobChooseQuery
		extends
		AsyncQueryTask<CommonResponseWrapper<List<InitMenuBvo>>> {
	final JobChooseActivity activity;
	final int type;

	JobChooseQuery(JobChooseActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	protected void query(AsyncQueryTask<CommonResponseWrapper<List<InitMenuBvo>>>.QueryResult holder) throws Exception {

		try {
			// Adding "" gives the decimal text, so type 2 is sent as "2".
			holder.result = activity.zhiyueModel.zhipinInit(type + "");
		} catch (Exception e) {
			// Failures are captured in holder.error and logged, not thrown out of query.
			holder.error = e;

			Logger.errorWithThrowable("JobChooseActivity",
					"postChooseJobOrResume error ", e);
		}
	}
}
