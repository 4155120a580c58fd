/*
 * Logs the user out off the main thread, then clears local user state. runLogout calls the model's
 * logout and records the returned AppStartup or a caught error in a StartupTaskResult, and
 * handleResult acts on that result. An optional callback set through setCallback is notified after
 * a LogoutEvent is posted.
 */
package com.dormevio.zhiyue.android.view.task;

import android.content.Context;
import android.os.AsyncTask;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.eventdata.LogoutEvent;
import com.dormevio.zhiyue.android.view.activity.vip.VipCenterPreferences;
import com.dormevio.zhiyue.android.view.task.StartupTask.StartupCallback;
import com.dormevio.zhiyue.android.view.task.StartupTask.StartupTaskResult;

import io.rong.eventbus.EventBus;

import org.apache.http.HttpException;

public class LogoutTask extends AsyncTask<Void, Void, StartupTaskResult> {

	final Context context;

	StartupCallback callback;

	public LogoutTask(Context context) {
		this.context = context;
		this.callback = null;
	}

	/**
	 * Returns this so the setter can be chained after construction.
	 */
	public LogoutTask setCallback(StartupCallback callback) {
		this.callback = callback;
		return this;
	}

	@Override
	protected StartupTaskResult doInBackground(Void... params) {
		return runLogout(params);
	}

	/**
	 * Only HttpException and ApiException are captured into result.e, leaving startup null. Other
	 * exceptions propagate.
	 */
	protected StartupTaskResult runLogout(Void... params) {

		StartupTaskResult result = new StartupTaskResult();

		try {
			ZhiyueApplication app = (ZhiyueApplication) context
					.getApplicationContext();
			result.startup = app.getZhiyueModel().logout(app.getAppId(), app.getCurrentDeviceId(),
					app.getDeviceToken());

		} catch (HttpException e) {
			e.printStackTrace();
			result.e = e;
		} catch (ApiException e) {
			e.printStackTrace();
			result.e = e;
		}
		return result;
	}

	@Override
	protected void onPostExecute(StartupTaskResult result) {
		handleResult(result);
	}

	protected void handleResult(StartupTaskResult result) {
		super.onPostExecute(result);
		// Local state is cleared only when no error was captured, so a failed server logout leaves
		// the user logged in locally.
		if (result.e == null) {

			ZhiyueApplication app = (ZhiyueApplication) context
					.getApplicationContext();

			app.getUserSettings().setUserLoggedIn(false);
			app.setUserChanged(true);

			final VipCenterPreferences vipCenterPreferences = app
					.getVipCenterPreferences();

			if (null != vipCenterPreferences) {
				vipCenterPreferences.logout(context);
			}
			app.clearUserData();
			app.clearUserCache();
			app.resetUserSession();

		}

		// The LogoutEvent and the callback also fire on failure, as long as a callback is set and
		// the task was not cancelled. With no callback, no event is posted.
		if (callback != null && !isCancelled()) {
			EventBus.getDefault().post(new LogoutEvent());
			callback.onResult(result.startup, result.e);
		}
	}
}
