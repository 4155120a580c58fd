/*
 * Handles the page's "saveImage" call. It reads the image path and callback name from the call's
 * parameters, converts the path with ApiUrls.originalImageUrl, and starts an ImageDownloadTask on
 * a new thread. That task fills bitmap, and SaveImageResultRunnable replies through webView.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.utils.Logger;

import java.util.HashMap;

/**
 * 保存图片
 */
public class SaveImageJsApi extends JsApi {

	WebView webView;
	Activity activity;

	Bitmap bitmap;

	static int apiId = 1;

	public SaveImageJsApi(Activity activity, WebView webView) {
		super("saveImage", apiId);
		this.activity = activity;
		this.webView = webView;

	}

	public String getImage() {
		return getApiParamPath(0);
	}

	@Override
	public void doJsApi() {
		HashMap<String, String> map = getOtherApiParams();
		// Without named parameters, or without a WebView to answer on, the call is dropped.
		if (map == null || webView == null) {
			return;
		}
		String callback = map.get("callback");
		Logger.debug("SaveImageJsApi", "callback=" + callback);
		Logger.debug("SaveImageJsApi", "getImage()=" + getImage());

		String url = "";
		if (!TextUtils.isEmpty(getImage())) {
			url = ApiUrls.originalImageUrl(getImage());
		}
		// A missing or empty path leaves url empty, so no thread starts and the page receives no
		// callback.
		if (!TextUtils.isEmpty(url)) {
			Thread thread = new Thread(new ImageDownloadTask(this, url, callback));
			thread.start();
		}

	}

}
