/*
 * Answers the getAppInfo script call with JSON holding app id, portal, version name, version code
 * and a debug flag, taken from the application's AppContext. The JSON is wrapped in single quotes
 * and handed to callBackToJs for the stored WebView. If the context is missing or any step throws,
 * the call is only logged and no callback is made.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.AppContext;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.jsapi.AppInfo;
import com.dormevio.zhiyue.android.utils.AppConfig;
import com.dormevio.zhiyue.android.utils.Logger;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class GetAppInfoJsApi extends JsApi {
	static int apiVersion;
	Activity activity;
	WebView webView;
	AppContext appContext;

	public GetAppInfoJsApi(Activity activity, WebView webView) {
		super("getAppInfo", apiVersion);
		this.activity = activity;
		this.webView = webView;
		// Captured once at construction, so a null context makes every later call return early.
		appContext = ZhiyueApplication.getInstance().getAppContext();
	}

	@Override
	public void doJsApi() {
		try {
			if (appContext == null) {
				Logger.error("GetAppInfoJsapi", "doJsApi appContext==null");
				return;
			}
			AppInfo appInfo = new AppInfo();
			appInfo.setApp(appContext.getAppId());
			appInfo.setPortal(appContext.getPortal());
			appInfo.setVer(appContext.getVersionInfo().getVersionName());
			appInfo.setVerNum(appContext.getVersionCode());
			// The debug flag is sent as the string "1" or "0", not as a boolean.
			appInfo.setDebug(AppConfig.DEBUG ? "1" : "0");
			Gson gson = new Gson();
			String json;
			if(!(gson instanceof Gson)) {
				json = gson.toJson(appInfo);
			} else {
				json = NBSGsonInstrumentation.toJson(gson, appInfo);
			}

			Logger.debug("GetAppInfoJsapi", "appInfo : " + json);

			this.callBackToJs(webView, "'" + json + "'");
		} catch (Exception e) {
			Logger.debugWithThrowable("GetAppInfoJsapi", "doJsApi error ", e);
		}
	}

}
