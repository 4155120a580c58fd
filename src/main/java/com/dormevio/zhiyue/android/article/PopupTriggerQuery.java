/*
 * Background query that tells the server, through the model, that a popup was shown.
 */
package com.dormevio.zhiyue.android.article;

import android.text.TextUtils;

import com.dormevio.zhiyue.android.api.model.meta.zhipin.ZhipinResult;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

final class PopupTriggerQuery extends AsyncQueryTask<ZhipinResult> {
	
	final ZhiyueModel model;
	final String popupId;
	
	PopupTriggerQuery(ZhiyueModel model, String popupId){
		this.model = model;
		this.popupId = popupId;
	}
	@Override
	protected void query(QueryResult result) throws Exception {
		// With no model or an empty popupId, the query returns without setting result.result, so
		// no request is sent.
		if(model == null || popupId == null || TextUtils.isEmpty(popupId)){
			return;
		}
		result.result = model.triggerPopup(popupId);
	}

}
