/*
 * Loads one more page of discover groups in the background: queryMore on the manager returns the
 * number loaded, and that count, with any error, goes to the optional callback after onBeginLoad
 * has announced the start.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.manager.DiscoverGroupManager;
import com.dormevio.zhiyue.android.model.meta.chatting.DiscoverType;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;

public class DiscoverGroupLoadTask extends BaseAsyncTask<Void, Void, DiscoverGroupLoadTask.DiscoverLoadResult> {

	public interface DiscoverLoadCallback {
		void onBeginLoad();

		void onResult(Exception e, int count);
	}

	/**
	 * Result holder; as an inner class, each instance is tied to the task that built it.
	 */
	public class DiscoverLoadResult {
		Exception error;
		int count;
	}

	final DiscoverGroupManager groupManager;
	final DiscoverType discoverType;
	DiscoverLoadCallback callback;

	public DiscoverGroupLoadTask(DiscoverGroupManager groupManager, DiscoverType discoverType) {
		this.groupManager = groupManager;
		this.discoverType = discoverType;
	}

	/**
	 * Returns this for chaining; set it before execute or the begin notice is missed.
	 */
	public DiscoverGroupLoadTask setCallback(DiscoverLoadCallback callback) {
		this.callback = callback;
		return this;
	}

	/**
	 * Catches every exception, so a failed query reports the error with count left at 0.
	 */
	protected DiscoverLoadResult performInBackground(Void... params) {
		DiscoverLoadResult result = new DiscoverLoadResult();
		try {
			result.count = groupManager.queryMore();
		} catch (Exception e) {
			result.error = e;
		}
		return result;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (callback != null) {
			callback.onBeginLoad();
		}
	}

	@Override
	protected DiscoverLoadResult doInBackground(Void... params) {
		return performInBackground(params);
	}

	protected void deliverResult(DiscoverLoadResult result) {
		super.onPostExecute(result);
		if (callback != null)
			callback.onResult(result.error, result.count);
	}

	@Override
	protected void onPostExecute(DiscoverLoadResult result) {
		deliverResult(result);
	}

}
