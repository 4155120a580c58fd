/*
 * Handles the page's "register" call: anonymous users are sent to VipRegisterActivity for a
 * result, and everyone else gets a toast instead. When a result comes back and the user is no
 * longer anonymous, the WebView reloads its current page. Auth headers are added only for URLs
 * that ApiUrls.isAppUrl accepts.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.vip.VipRegisterActivity;

import java.util.HashMap;

/**
 * 注册接口
 */
public class RegisterJsApi extends JsApi {

	WebView webView;
	Activity activity;

	int requestCode;

	static int apiId = 0;

	public RegisterJsApi(Activity activity, int requestCode, WebView webView) {
		super("register", apiId);
		this.activity = activity;
		this.requestCode = requestCode;
		this.webView = webView;
	}

	@Override
	public void doJsApi() {
		ZhiyueApplication app = ZhiyueApplication.getInstance();
		// A null model does not count as anonymous, so it also lands on the toast branch.
		if (app.getZhiyueModel() != null && app.getZhiyueModel().isUserAnonymous()) {
			VipRegisterActivity.startForResult(activity, requestCode);
		} else {
			ToastUtils.showToast(activity, "您已登录，不能进行注册操作");
		}
	}

	// 登录成功后重新加载当前页面
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request and result codes are not compared, so a reload depends only on the user now
		// being signed in and a WebView being present.
		if (ZhiyueApplication.getInstance() != null
				&& ZhiyueApplication.getInstance().getZhiyueModel() != null
				&& !ZhiyueApplication.getInstance().getZhiyueModel().isUserAnonymous()
				&& webView != null) {
			String url = webView.getUrl();
			// Non-app URLs get an empty header map, so the auth handler's headers go only to app
			// URLs.
			webView.loadUrl(url, ApiUrls.isAppUrl(url) ? ZhiyueApplication.getInstance().getZhiyueModel().getAuthHandler().getHeaders() : new HashMap<String, String>());
		}
	}

}
