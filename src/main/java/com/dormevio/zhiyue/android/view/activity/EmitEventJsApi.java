/*
 * Lets page script broadcast an app-wide event. Parameter 0 is the event name, and parameter 1 is
 * stored in a Bundle under "message", the key EventObserverJsApi's receiver reads back. Any
 * exception is logged and not rethrown.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.os.Bundle;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.Logger;

public class EmitEventJsApi extends JsApi {
	static int apiVersion = 2;

	public EmitEventJsApi() {
		super("emitEvent", apiVersion);
	}

	@Override
	public void doJsApi() {
		try {
			Logger.debug("EmitEventJsApi", "doJsApi  ");
			String event = this.getApiParam(0);
			String message = this.getApiParam(1);
			Logger.debug("EmitEventJsApi", " event:" + event + " message:" + message);
			Bundle bundle = new Bundle();
			bundle.putString("message", message);
			ZhiyueApplication.getInstance().sendEvent(event, bundle);
		} catch (Exception e) {
			Logger.debugWithThrowable("EmitEventJsApi", "doJsApi error ", e);
		}
	}
}
