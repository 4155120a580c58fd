/*
 * Receives the outcome of ZhipinHomeLoadTask for RefreshZhipinStatusJsApi. A response with result
 * 0 and non-null data hands the home data to the ZhipinMainController. It first marks the
 * signed-in user's resume flag as 1 when that data includes a resume. An error, null data or a
 * nonzero result leaves both the user and the controller untouched.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.HomeBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinMainController;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ZhipinHomeLoadCallback implements AsyncQueryTask.LoadCallback {

	final RefreshZhipinStatusJsApi owner;
	final ZhipinMainController zhipinSection;

	ZhipinHomeLoadCallback(RefreshZhipinStatusJsApi owner,ZhipinMainController zhipinSection){
		this.owner = owner;
		this.zhipinSection = zhipinSection;
	}

	@Override
	public void onBegin() {
	}

	@Override
	public void handle(Exception e, Object data, int nret) {
		if (e != null) {
			return;
		}
		try {
			CommonResponseWrapper<HomeBvo> commonResponse = null;
			if (data != null) {
				commonResponse = (CommonResponseWrapper<HomeBvo>) data;
			} else {
				return;
			}
			if (commonResponse == null || commonResponse.getResult() != 0
					|| commonResponse.getData() == null) {
				return;
			}
			// 需要置本地简历状态。
			if (owner.zhiyueModel != null
					&& owner.zhiyueModel.getUser() != null
					&& !owner.zhiyueModel.getUser().isAnonymous()
					&& (commonResponse.getData()).getResume() != null) {
				// The flag is only ever set to 1, so a response without a resume never clears a
				// flag that is already set.
				owner.zhiyueModel.getUser().setResume(1);
			}
			zhipinSection.setHomeBvo((commonResponse.getData()));
		} catch (Exception ex) {
			Logger.errorWithThrowable(
					"RefreshZhipinStatusJsApi",
					"loadHomeData handle error  ", ex);
		}
	}

}
