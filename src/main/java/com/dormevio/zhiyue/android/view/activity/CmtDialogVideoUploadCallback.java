/*
 * Listens to one video draft upload started by CmtDialogJsApi.uploadVideos. Every instance in a
 * batch appends to the owner's shared uploadedVideoIds list. The instance whose success brings the
 * list size to total dismisses the dialog, joins the ids, and sends the serialized bean to the
 * page. Errors are posted to the UI thread, either as a toast or as a dialog dismiss.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.text.TextUtils;

import com.dormevio.zhiyue.android.api.model.meta.CmtDialogResultBean;
import com.dormevio.zhiyue.android.service.draft.DraftUploader;
import com.dormevio.zhiyue.android.utils.Logger;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CmtDialogVideoUploadCallback implements DraftUploader.DraftUploadListener {
	final CmtDialogJsApi owner;
	final int total;
	final CmtDialogResultBean resultBean;
	final Gson gson;


	CmtDialogVideoUploadCallback(CmtDialogJsApi owner,int total,CmtDialogResultBean resultBean,Gson gson) {
		this.owner = owner;
		this.total = total;
		this.resultBean = resultBean;
		this.gson = gson;
	}

	@Override
	public void progress(String draftId, double percent) {

	}

	@Override
	public void success(String draftId, final String tip, String url) {
		// A success without a draft id or a tip adds nothing to the shared list.
		if(TextUtils.isEmpty(draftId)||TextUtils.isEmpty(tip)){
			return;
		}
		if (owner.activity == null || owner.activity.isFinishing()
				|| owner.webView == null) {
			return;
		}
		// Each entry is stored as "tip|draftId". The equality test below is true only for the
		// entry that fills the batch.
		owner.uploadedVideoIds.add(tip + "|" + draftId);
		if (owner.uploadedVideoIds.size() == total) {
			if (owner.progressDialog != null && owner.progressDialog.isShowing()
					&& !owner.activity.isFinishing()) {
				owner.progressDialog.dismiss();
			}
			String videoIds = "";
			// Entries are joined with ";", so a|1 and b|2 become "a|1;b|2".
			for (int i = 0; i < owner.uploadedVideoIds.size(); i++) {
				if (i == 0) {
					videoIds += owner.uploadedVideoIds.get(0);
				} else {
					videoIds += ";" + owner.uploadedVideoIds.get(i);
				}
			}
			resultBean.setVideoIds(videoIds);
			String val = "";
			if (gson instanceof Gson) {
				val = NBSGsonInstrumentation.toJson(gson, resultBean);
			} else {
				val = gson.toJson(resultBean);
			}
			Logger.debug(owner.TAG, "拼接后的val是222:" + val);
			owner.callBackToJs(owner.webView, val);
			Logger.debug(owner.TAG,"js回调成功2");
		}

	}

	@Override
	public void onError(String draftId) {
		Logger.debug(owner.TAG,"fail");
		// A non-empty draft id shows the failure toast, while an empty one only dismisses the
		// loading dialog; both go through runOnUiThread.
		if (!TextUtils.isEmpty(draftId)) {
			if (owner.activity == null || owner.activity.isFinishing()) {
				return;
			}
			owner.activity.runOnUiThread(new UploadFailToast(this));
		} else {
			owner.activity.runOnUiThread(new DismissDialogTask(this));

		}

	}

}
