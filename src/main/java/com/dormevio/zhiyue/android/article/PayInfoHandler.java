/*
 * Receives the result of the pay-info query and ends the controller's in-progress state. On
 * success it stores the returned pay data on the controller; on failure it reports to the result
 * listener. It then passes the controller's current pay info to the optional callback.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.model.meta.pay.PayInfoMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class PayInfoHandler implements AsyncQueryTask.LoadCallback {
	final PayController controller;
	final PayController.PayInfoCallback callback;
	
	PayInfoHandler(PayController controller, PayController.PayInfoCallback callback){
		this.controller = controller;
		this.callback = callback;
	}
	@Override
	public void handle(Exception exception, Object result, int method) {
		onPayInfoResult(exception, (PayInfoMeta) result, method);
	}

	@Override
	public void onBegin() {		
		controller.notifyPayStart();
	}
	public void onPayInfoResult(Exception ex, PayInfoMeta meta,
			int mode) {

		controller.notifyPayEnd();
		if (ex == null && meta != null
				&& StringUtils.equals(meta.getCode(), "0") && meta.getData() != null) {
			controller.payInfo = meta.getData();
		} else {
			// A null meta, or a code of "0" with null data, reports no failure. The callback still
			// runs with whatever payInfo the controller already held.
			if (ex != null) {
				if(controller.resultListener != null){
					controller.resultListener.onPayFailed("-1", ex.getMessage(), controller.webCb);
				}
			} else if (meta != null && !StringUtils.equals(meta.getCode(), "0")) {
				if(controller.resultListener != null){
					controller.resultListener.onPayFailed("-1", meta.getMessage(), controller.webCb);
				}
			}
		}
		if (callback != null) {
			callback.onPayInfoLoaded(controller.payInfo);
		}
	}
}
