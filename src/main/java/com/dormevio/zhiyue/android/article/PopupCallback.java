/*
 * Logs the outcome of a popup-trigger request: success at debug level with the popupId, otherwise
 * an error with the exception.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.api.model.meta.zhipin.ZhipinResult;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

final class PopupCallback implements AsyncQueryTask.LoadCallback {
	
	final String popupId;
	
	PopupCallback(String popupId){
		this.popupId = popupId;
	}
	@Override
	public void handle(Exception exception, Object result, int method) {
		onPopupTriggered(exception, (ZhipinResult) result, method);
	}

	@Override
	public void onBegin() {
	}
	
	public void onPopupTriggered(Exception ex, ZhipinResult meta, int mode) {
		// A null result without an exception also takes the error branch and is logged with a null
		// throwable.
		if(ex == null && meta != null){
			Logger.debug(PopController.TAG, "通知后台弹窗已经展示 popupId=" + popupId);
		}else{
			Logger.errorWithThrowable(PopController.TAG, "triggerPopup error : ", ex);
		}
	}
}
