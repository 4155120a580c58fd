/*
 * Background query that fetches pay info from the model for the controller's orderId and payerId.
 * Both fields are read only when query runs, so they must be set before the task executes.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.pay.PayInfoMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class PayInfoQuery extends AsyncQueryTask<PayInfoMeta> {
	final PayController controller;
	
	PayInfoQuery(PayController controller){
		this.controller = controller;
	}
	@Override
	protected void query(QueryResult result) throws Exception {
		result.result = ZhiyueApplication.getInstance().getZhiyueModel().payPayInfo(controller.orderId, controller.payerId);
	}
}
