/*
 * Background query that calls zhiyueModel.zhipinInit with an empty string. It puts either the
 * response or the exception into the QueryResult holder for AsyncQueryTask to report.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.InitMenuBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class InitMenuQuery
		extends
		AsyncQueryTask<CommonResponseWrapper<List<InitMenuBvo>>> {
	final ZhipinMainController controller;

	InitMenuQuery(ZhipinMainController controller) {
		this.controller = controller;
	}

	@Override
	protected void query(AsyncQueryTask<CommonResponseWrapper<List<InitMenuBvo>>>.QueryResult holder) throws Exception {

		try {
			// The empty argument differs from JobChooseQuery, which passes the chosen type.
			holder.result = controller.zhiyueModel.zhipinInit("");
		} catch (Exception e) {
			// Because of this catch, a failed call does not throw out of query; the error travels
			// in holder.error instead.
			holder.error = e;

			Logger.errorWithThrowable("ZhipinMainController",
					"postChooseJobOrResume error ", e);
		}
	}
}
