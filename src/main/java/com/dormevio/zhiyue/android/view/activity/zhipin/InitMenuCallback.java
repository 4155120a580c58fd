/*
 * Receives the menu list result for ZhipinMainController. A response with result 0 and non-null
 * data builds the tabs. Any other outcome shows a toast when there is text to show, then falls
 * back to the default tabs.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.InitMenuBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class InitMenuCallback implements
		AsyncQueryTask.LoadCallback<CommonResponseWrapper<List<InitMenuBvo>>> {
	final ZhipinMainController controller;

	InitMenuCallback(ZhipinMainController controller) {
		this.controller = controller;
	}

	@Override
	public void onBegin() {

	}

	@Override
	public void handle(Exception e,
			CommonResponseWrapper<List<InitMenuBvo>> res, int seq) {

		try {
			// Returning here skips both createTabs and loadDefaultTabs, so a finishing or
			// destroyed activity gets no UI updates.
			if (controller.activity.isFinishing()
					|| controller.activity.isDestroyed()) {
				return;
			}

			// The exception message is added when there is one; a null result with no exception
			// shows only the prefix.
			if (e != null || res == null) {
				ToastUtils.showToast(controller.getActivity(),
						"加载栏目菜单失败 " + (e != null ? e.getMessage() : ""));
			} else {
				if (res != null && res.getResult() == 0 && res.getData() != null) {
					controller.createTabs(res.getData());
					// This return keeps loadDefaultTabs for the failure paths only.
					return;
				} else {
					// A non-zero result or null data shows the server message only if it has
					// content, then falls through to the defaults.
					if (StringUtils.hasContent(res.getMessage())) {
						ToastUtils.showToast(controller.getActivity(),
								res.getMessage());
					}
				}
			}

			controller.loadDefaultTabs();
		} catch (Exception e1) {
			// Exceptions thrown by createTabs or loadDefaultTabs are logged here and not rethrown.
			Logger.errorWithThrowable("ZhipinMainController",
					"getInitMenu handle error ", e1);
		}

	}
}
