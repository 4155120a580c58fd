/*
 * Background query that reports a payment outcome to the server through the model. It sends the
 * controller's orderId and payerId, read when query runs, together with the status and type fixed
 * at construction.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.pay.PayReportRespMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class PayReportQuery extends AsyncQueryTask<PayReportRespMeta>{
	
	final PayController controller;
	final String payStatus;
	final String payType;
	
	PayReportQuery(PayController controller, String payStatus, String payType){
		this.controller = controller;
		this.payStatus = payStatus;
		this.payType = payType;
	}
	@Override
	protected void query(QueryResult result) throws Exception {
		result.result = ZhiyueApplication.getInstance().getZhiyueModel().payReportPayResult(controller.orderId, controller.payerId, payStatus, payType);
	}
}
