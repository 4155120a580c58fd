/*
 * Handles the page's "reloadMpMenu" call by asking the top activity of ActivityStack to reload its
 * menu, provided that activity is a ChattingRongCloundActivity. Any other top activity makes the
 * call a no-op. Exceptions are logged, not propagated.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.AppContext;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.ActivityStack;
import com.dormevio.zhiyue.android.view.activity.chatting.ChattingRongCloundActivity;

/**
 * 重新获取menu菜单
 */
public class ReloadMpMenuJsApi extends JsApi {

	Activity activity;
	WebView webView;

	AppContext appPreferences;

	static int apiId = 0;

	public ReloadMpMenuJsApi(Activity activity, WebView webView) {
		super("reloadMpMenu", apiId);
		this.activity = activity;
		this.webView = webView;
		appPreferences = ZhiyueApplication.getInstance().getAppContext();
	}

	@Override
	public void doJsApi() {
		try {
			Logger.debug("ReloadMpMenuJsApi", "doJsApi  ");
			// This reads the stack's current activity, not the one passed to the constructor, so
			// the menu reloaded belongs to whichever chat screen is on top.
			Activity stackActivity = ActivityStack.getInstance().getCurrentActivity();
			if (stackActivity instanceof ChattingRongCloundActivity) {
				Logger.debug("ReloadMpMenuJsApi",
						"doJsApi  activity1 instanceof ChattingRongCloundActivity");
				((ChattingRongCloundActivity) stackActivity)
								.reloadMpMenu();
			}
		} catch (Exception e) {
			Logger.debugWithThrowable("ReloadMpMenuJsApi", "doJsApi error ", e);
		}
	}
}
