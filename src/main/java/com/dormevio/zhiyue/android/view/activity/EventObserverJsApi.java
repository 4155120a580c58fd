/*
 * Lets page script attach a JavaScript callback name to app-wide events, and relays each event's
 * message back into the WebView. callbackMap maps event to callback, and one lazily made
 * ObserverReceiver is registered for every added event. That receiver is unregistered once the map
 * becomes empty, or on onDestroy. The receiver holds this object only through a weak reference, so
 * it does not itself keep the API object and its WebView reachable.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class EventObserverJsApi extends JsApi {
	static int apiVersion = 2;
	WebView webView;
	/**
	 * Created lazily by getCallbackMap; onDestroy clears it and sets it back to null.
	 */
	HashMap<String, String> callbackMap = null;

	public EventObserverJsApi(WebView webView) {
		super("eventObserver", apiVersion);
		this.webView = webView;
	}

	private ObserverReceiver observer = null;

	/**
	 * A single receiver instance serves every event, which is why removal unregisters it only when
	 * no callback is left.
	 */
	private ObserverReceiver getObserver() {
		if (observer == null) {
			observer = new ObserverReceiver(this);
		}
		return observer;
	}

	private HashMap<String, String> getCallbackMap() {
		if (callbackMap == null) {
			callbackMap = new HashMap<String, String>();
		}
		return callbackMap;
	}

	/**
	 * An empty event or callback is ignored. Re-adding an event replaces its callback: the old
	 * entry is removed first, which unregisters the receiver if it was the only entry, and then
	 * the receiver is registered again.
	 */
	private void addObserver(String event, String callback) {
		Logger.debug("EventObserverJsApi", "addObserver event:" + event + "callback:" + callback);
		if (StringUtils.hasContent(event) && StringUtils.hasContent(callback)) {
			this.removeObserver(event);
			this.getCallbackMap().put(event, callback);
			ZhiyueApplication.getInstance().registerEventReceiver(event, this.getObserver());
		}
	}

	private void removeObserver(String event) {
		Logger.debug("EventObserverJsApi", "removeObserver event:" + event);
		this.getCallbackMap().remove(event);
		if (this.getCallbackMap().isEmpty()) {
			ZhiyueApplication.getInstance().unregisterEventReceiver(this.getObserver());
		}
	}

	@Override
	public void doJsApi() {
		try {
			Logger.debug("EventObserverJsApi", "doJsApi  ");
			String action = this.getApiParam(0);
			String event = this.getApiParam(1);
			Logger.debug("EventObserverJsApi", "action: " + action + " event:" + event);
			if (action.equals("add")) {
				// "add" needs three parameters (action, event, callback) and is ignored with
				// fewer. Actions other than add and remove do nothing.
				if (this.getParamCount() < 3) {
					return;
				}
				String callback = this.getApiParam(2);
				// With no WebView there is nowhere to deliver callbacks, so the subscription is
				// skipped.
				if (webView != null) {
					this.addObserver(event, callback);
				}
			} else if (action.equals("remove")) {
				this.removeObserver(event);
			}
		} catch (Exception e) {
			Logger.debugWithThrowable("EventObserverJsApi", "doJsApi error ", e);
		}
	}

	@Override
	public void onDestroy() {
		// Unregisters only when something is still subscribed, because removeObserver already
		// unregistered once the map emptied.
		if (this.callbackMap != null && !this.callbackMap.isEmpty()) {
			ZhiyueApplication.getInstance().unregisterEventReceiver(this.getObserver());
			this.callbackMap.clear();
			this.callbackMap = null;
		}
	}

	private static class ObserverReceiver extends BroadcastReceiver {
		private WeakReference<EventObserverJsApi> observerRef;

		public ObserverReceiver(EventObserverJsApi observer) {
			this.observerRef = new WeakReference<EventObserverJsApi>(observer);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// If the API object has been collected, the broadcast is dropped.
			EventObserverJsApi observer = observerRef.get();
			if (observer != null) {
				String event = intent.getAction();
				String callback = observer.callbackMap.get(event);
				Logger.debug("WebViewBroadCastReceiver", "onReceive event: " + event + " callback: " + callback);
				if (StringUtils.hasContent(callback)) {
					String message = null;
					Bundle bundle = intent.getExtras();
					if (bundle != null) {
						message = bundle.getString("message");
						// The message is JSON-escaped because it is placed inside a single-quoted
						// JavaScript string below.
						message = StringUtils.escapeJson(message);
					}
					// A missing extras bundle or an empty message is sent as ''. For example,
					// message hi is passed to the stored callback as 'hi'.
					observer.executeToJs(observer.webView, callback, "'" + (StringUtils.hasContent(message) ? message : "") + "'");
				}
			}
		}

		@Override
		protected void finalize() throws Throwable {
			super.finalize();
			Logger.debug("WebViewBroadCastReceiver", "finalize");
		}
	}
}
