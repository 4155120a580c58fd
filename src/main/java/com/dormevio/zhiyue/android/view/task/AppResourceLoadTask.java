/*
 * Loads the application's resource description in the background by asking the model, with the
 * REMOTE_FIRST policy, for the current app id. The error or the loaded resource is then handed to
 * an optional listener. A failure is caught and passed as the listener's error argument, with a
 * null resource.
 */
package com.dormevio.zhiyue.android.view.task;

import android.os.AsyncTask;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.api.model.meta.AppResourceBvo;

public class AppResourceLoadTask extends AsyncTask {
	private final ZhiyueApplication app;
	private AppResourceCallback listener;

	public AppResourceLoadTask(final ZhiyueApplication app) {
		this.app = app;
	}

	/**
	 * Returns the task itself, so the call can sit between the constructor and execute.
	 */
	public AppResourceLoadTask setListener(final AppResourceCallback listener) {
		this.listener = listener;
		return this;
	}

	protected AppResourceResult loadAppResource(Void... params) {
		AppResourceResult resourceResult = new AppResourceResult();
		try {
			resourceResult.appResource = this.app.getZhiyueModel().loadAppResource(
					CachedLoader.LoadPolicy.REMOTE_FIRST, this.app.getAppId());
			return resourceResult;
		} catch (Exception e) {
			resourceResult.error = e;
		}
		return resourceResult;
	}

	@Override
	protected Object doInBackground(final Object[] params) {
		return this.loadAppResource();
	}

	/**
	 * The listener is read only here, so one set at any time before the task finishes is notified.
	 * With no listener set, the result is dropped.
	 */
	protected void deliverResult(final AppResourceResult result) {
		super.onPostExecute(result);
		if (this.listener != null) {
			this.listener.onResult(result.error, result.appResource);
		}
	}

	@Override
	protected void onPostExecute(final Object result) {
		this.deliverResult((AppResourceResult) result);
	}

	/**
	 * Carries the outcome from the background step to onPostExecute. The outer task reads the
	 * private fields directly.
	 */
	public class AppResourceResult {
		private AppResourceBvo appResource;
		private Exception error;
	}

	public interface AppResourceCallback {
		void onResult(Exception error, AppResourceBvo resource);
	}
}
