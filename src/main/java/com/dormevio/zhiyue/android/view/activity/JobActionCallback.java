/*
 * Handles the server reply to the job operation requested by CallJsApi, with parserResultBean
 * naming JobActionResult as the result type. On a successful request, code 0 opens the call dialog
 * for the stored telephone. Otherwise a non-empty jsapi value is opened as a url link through
 * LinkRouter, or failing that a non-empty message is toasted. An unsuccessful request does nothing
 * beyond the base handler.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.JobActionResult;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

class JobActionCallback extends CallbackOk<JobActionResult>{
	final CallJsApi owner;
	final String telephone;
	JobActionCallback(CallJsApi owner,String telephone) {
		super();
		this.owner = owner;
		this.telephone = telephone;
	}
	@Override
	public Class parserResultBean() {
		return JobActionResult.class;
	}
	@Override
	public void onResponse(HttpInfo requestBuilder)
			throws IOException {
		super.onResponse(requestBuilder);
		if (requestBuilder.isSuccessful()) {
			JobActionResult result = (JobActionResult) requestBuilder.getData();
			if(result.getCode() == 0){
				owner.callPhone(telephone);
			}else if(StringUtils.hasContent(result.getJsapi())){
				Logger.error("CallJsApi", "op result jsapi : "+result.getJsapi());
				LinkRouter.open(owner.activity,
						new LinkBvo("url", result.getJsapi()));
			}else if(StringUtils.hasContent(result.getMessage())){
				ToastUtils.showToast(owner.activity, result.getMessage());
			}
		}
	}
}
