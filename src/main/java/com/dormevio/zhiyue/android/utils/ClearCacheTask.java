/*
 * Clears the app's caches off the UI thread and reports the outcome to an optional listener. By
 * AsyncTask's contract, the listener's onPreExecute runs on the UI thread before the work, and
 * onClearFinished runs there after it. The background step wipes search history and reports the
 * given cache size to analytics. It then asks the model to clear its cache, empties the app cache
 * directory through CacheFileFilter, and deletes plain files in video-cache.
 */
package com.dormevio.zhiyue.android.utils;

import android.os.AsyncTask;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.dao.SearchHistoryDao;
import com.dormevio.zhiyue.android.utils.analytics.AnalyticsReporter;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

public class ClearCacheTask extends AsyncTask<Void, Void, Boolean> {

	public static interface ClearCacheListener {
		public void onPreExecute();

		public void onClearFinished(boolean result);

	}

	private static final String LOG_TAG = "com.dormevio.zhiyue.android.utils.w";

	private ClearCacheListener listener;
	/**
	 * Passed through to analytics only; the task never measures or changes it.
	 */
	private long cacheSize = 0;

	public ClearCacheTask(ClearCacheListener listener, long cacheSize) {
		this.listener = listener;
		this.cacheSize = cacheSize;
	}

	public void setListener(ClearCacheListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		if (listener != null) {
			listener.onPreExecute();
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		ZhiyueApplication app = ZhiyueApplication.getInstance();

		SearchHistoryDao dao = new SearchHistoryDao(app);
		dao.clear();

		AnalyticsReporter.reportClearCache(app, cacheSize);

		SystemManagers sm = app.getSystemManagers();

		try {
			app.getZhiyueModel().clearCache();

			// 清除应用缓存目录，保留log、css、saved、.images目录以及appclips下的list
			FileUtils.cleanDirectory(sm.getAppCacheDirectory(), new CacheFileFilter());

			// 清除视频缓存
			File file = new File(sm.getCacheDirectory(app, true), "video-cache");
			if (file.exists()) {
				File[] listFiles = file.listFiles();
				for (int i = 0; i < listFiles.length; i++) {
					if (listFiles[i] != null && listFiles[i].exists()
							&& listFiles[i].isFile()) {
						listFiles[i].delete();
					}
				}
			}
		} catch (Exception ex) {
			// An exception from any step in the try block makes the result false, and steps
			// already done stay done.
			Logger.error(LOG_TAG, ex);
			return false;
		}
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (listener != null) {
			listener.onClearFinished(result);
		}
	}
}
