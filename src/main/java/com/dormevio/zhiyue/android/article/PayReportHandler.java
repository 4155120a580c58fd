/*
 * Handles the server's reply to a pay-result report. It ends the in-progress state, saves any
 * webCb from the reply on the controller, and turns the outcome into a success or failure call on
 * the result listener.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.pay.PayReportRespMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class PayReportHandler implements AsyncQueryTask.LoadCallback {
	final PayController controller;
	final String payType;
	
	PayReportHandler(PayController controller, String payType){
		this.controller = controller;
		this.payType = payType;
	}
	@Override
	public void handle(Exception exception, Object result, int method) {
		onPayReportResult(exception, (PayReportRespMeta) result, method);
	}

	@Override
	public void onBegin() {		
		controller.notifyPayStart();
	}
	
	public void onPayReportResult(Exception ex, PayReportRespMeta meta,
			int mode) {
		controller.notifyPayEnd();
		// webCb is updated before branching so both success and failure calls pass the latest
		// value. A reply without data keeps the previous webCb.
		if (meta != null && meta.getData() != null) {
			controller.webCb = meta.getData().getWebCb();
		}
		if (ex == null && meta != null && (StringUtils.equals(meta.getCode(), "0") || StringUtils.equals(meta.getCode(), "1"))) {
			// Codes "0" and "1" both count as accepted, but success is announced only for payType
			// "1". Other pay types get no listener call here.
			if (StringUtils.equals(payType, "1")) {
				if(controller.resultListener != null){
					controller.resultListener.onPaySuccess(controller.webCb);
				}
			}
		} else {
			if (ex != null) {
				if(controller.resultListener != null){
					controller.resultListener.onPayFailed("-1", ex.getMessage(), controller.webCb);
				}
			} else if (meta != null) {
				if(controller.resultListener != null){
					controller.resultListener.onPayFailed("-1", meta.getMessage(), controller.webCb);
				}
			} else {
				if(controller.resultListener != null){
					controller.resultListener.onPayFailed("-1", controller.activity.getString(R.string.error_unknown), controller.webCb);
				}
			}
		}
	}
}
