/*
 * Receives the result of the image upload started by CmtDialogJsApi.uploadImages and relays it to
 * the web page. onBegin shows the owner's shared, non-cancelable loading dialog, creating it on
 * first use. onResult dismisses that dialog and toasts the message when the code is non-zero. On
 * success it stores the message text as the image ids in the result bean, serializes the bean and
 * passes the JSON to the owner's callBackToJs.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.text.TextUtils;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.CmtDialogResultBean;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CmtDialogCallback implements AsyncQueryTask.LoadCallback {

	final CmtDialogJsApi owner;
	final CmtDialogResultBean resultBean;
	final Gson gson;

	CmtDialogCallback(CmtDialogJsApi owner, CmtDialogResultBean resultBean,
			Gson gson) {
		this.owner = owner;
		this.resultBean = resultBean;
		this.gson = gson;
	}

	@Override
	public void handle(Exception e, Object result, int position) {
		// ImageUploadTask's query always stores an ActionMessage in the holder, so this cast holds
		// for results from that task.
		this.onResult(e, (ActionMessage) result, position);
	}

	@Override
	public void onBegin() {
		if (owner.progressDialog == null) {
			owner.progressDialog = AlertDialogBuilder
					.createLoadingDialog(owner.activity);
		}
		owner.progressDialog.setCanceledOnTouchOutside(false);
		owner.progressDialog.setCancelable(false);
		owner.progressDialog.show();
	}

	public void onResult(Exception exception, ActionMessage result,
			int position) {
		// The dismiss is skipped once the activity is finishing, so it is never issued against a
		// closing window.
		if (owner.progressDialog != null && owner.progressDialog.isShowing()
				&& !owner.activity.isFinishing()) {
			owner.progressDialog.dismiss();
		}
		if (result == null) {
			return;
		}
		if (result != null && result.getCode() != 0) {
			ToastUtils.showToast(owner.activity, result.getMessage());
			return;
		}
		// On success the message field holds the uploaded image ids, because ImageUploadTask
		// builds a code-0 message from imageSaver.imageIds; an empty value sends nothing to the
		// page.
		String images = result.getMessage();
		if (TextUtils.isEmpty(images)) {
			return;
		}
		String content = "";
		if (owner.activity == null || owner.activity.isFinishing()
				|| owner.webView == null) {
			return;
		}
		resultBean.setImages(images);
		if (gson instanceof Gson) {
			content = NBSGsonInstrumentation.toJson(gson, resultBean);
		} else {
			content = gson.toJson(resultBean);
		}
		Logger.debug(owner.TAG, "拼接后的val是:" + content);
		owner.callBackToJs(owner.webView, content);
		Logger.debug(owner.TAG, "js回调成功");
	}

}
