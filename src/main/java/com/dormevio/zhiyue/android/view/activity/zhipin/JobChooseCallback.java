/*
 * Handles the reply to a job-or-resume choice. On result 0 it records the type as the user's
 * occupation, returns the menu list as JSON under "data" with RESULT_OK, and closes
 * JobChooseActivity. An exception, a null reply or another result shows a toast and leaves the
 * activity open.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.InitMenuBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class JobChooseCallback implements
		AsyncQueryTask.LoadCallback<CommonResponseWrapper<List<InitMenuBvo>>> {
	final JobChooseActivity activity;
	/**
	 * The occupation value written to the user on success.
	 */
	final int type;

	JobChooseCallback(JobChooseActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onBegin() {

	}

	@Override
	public void handle(Exception e,
			CommonResponseWrapper<List<InitMenuBvo>> res, int seq) {

		try {
			if (e != null || res == null) {
				ToastUtils.showToast(activity.getActivity(),
						"选择失败 " + (e != null ? e.getMessage() : ""));
			} else {
				if (res != null && res.getResult() == 0) {

					// With no user, the occupation update is skipped, but the result is still
					// returned and the activity still closes.
					if (activity.zhiyueModel.getUser() != null) {
						activity.zhiyueModel.getUser().setOccupation(type);
						Logger.debug("JobChooseActivity",
								"postChooseJobOrResume setOccupation " + " type: "
										+ type);
					}

					// The list goes back as a JSON string, so the receiver must parse the "data"
					// extra.
					List<InitMenuBvo> bvos = res.getData();
					// setResult has to come before finish for the caller to receive the result.
					activity.setResult(Activity.RESULT_OK,
							new Intent().putExtra("data",
									JsonWriter.toJson(bvos)));
					activity.finish();
				} else {
					// A non-zero result with an empty message gives the user no feedback at all.
					if (StringUtils.hasContent(res.getMessage())) {
						ToastUtils.showToast(activity.getActivity(),
								res.getMessage());
					}
				}
			}
		} catch (Exception e1) {
			// Any exception thrown while handling is only logged.
			Logger.errorWithThrowable("JobChooseActivity",
					"postChooseJobOrResume  handle error ", e1);
		}
	}
}
