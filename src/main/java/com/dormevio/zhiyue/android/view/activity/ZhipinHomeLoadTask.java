/*
 * Query for RefreshZhipinStatusJsApi that fetches Zhipin home data with
 * zhiyueModel.zhipinHome(""). Any exception is stored in the holder's error field and logged
 * rather than thrown. owner.zhiyueModel must already be set, which
 * RefreshZhipinStatusJsApi.doJsApi does before starting this task.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.HomeBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ZhipinHomeLoadTask extends AsyncQueryTask<CommonResponseWrapper<HomeBvo>>{

	final RefreshZhipinStatusJsApi owner;
	
	ZhipinHomeLoadTask(RefreshZhipinStatusJsApi owner){
		this.owner = owner;
	}
	
	@Override
	protected void query(QueryResult holder) throws Exception {
		try {
			holder.result = owner.zhiyueModel.zhipinHome("");
		} catch (Exception e) {
			holder.error = e;
			Logger.errorWithThrowable("RefreshZhipinStatusJsApi",
					"loadData error ", e);
		}
	}

}
