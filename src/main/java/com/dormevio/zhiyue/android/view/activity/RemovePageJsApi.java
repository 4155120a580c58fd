/*
 * Handles the page's "removePage" call by asking the hosting activity to remove the page, but only
 * when that activity is a ChattingRongCloundActivity. For any other activity the call does
 * nothing.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.chatting.ChattingRongCloundActivity;

/**
 * 移除当前页面接口
 */
public class RemovePageJsApi extends JsApi {

	Activity activity;

	static int apiId = 0;

	public RemovePageJsApi(Activity activity) {
		super("removePage", apiId);
		this.activity = activity;
	}

	@Override
	public void doJsApi() {
		try {
			Logger.debug("RemovePageJsapi", "doJsApi " );
			// Unlike ReloadMpMenuJsApi, this checks the constructor's activity rather than the top
			// of ActivityStack.
			if(activity instanceof ChattingRongCloundActivity){
				((ChattingRongCloundActivity)activity).removePage();
			}
		} catch (Exception e) {
			Logger.errorWithThrowable("RemovePageJsapi", "doJsApi error ", e);
		}

	}
}
