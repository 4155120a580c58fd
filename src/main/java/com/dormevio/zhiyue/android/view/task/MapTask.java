/*
 * Base for background tasks that fetch a string-to-string map: subclasses implement requestMap,
 * the callback's onBegin runs before the background work, and onResult later receives the error
 * and the map. Any exception from requestMap is captured rather than thrown, so it reaches
 * onResult as its first argument.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;

import java.util.Map;

import org.apache.http.HttpException;

public abstract class MapTask extends BaseAsyncTask<Void, Void, MapTask.MapTaskResult> {

	MapCallback callback;

	public MapTask setCallback(MapCallback callback) {
		this.callback = callback;
		return this;
	}

	@Override
	protected MapTaskResult doInBackground(Void... params)
			throws HttpException, ApiException {
		return loadMap();
	}

	protected abstract Map<String, String> requestMap() throws Exception;

	/**
	 * On failure map stays null and e holds the exception; on success e is null, though map is
	 * null if requestMap returns null.
	 */
	protected MapTaskResult loadMap() {
		MapTaskResult result = new MapTaskResult();
		try {
			result.map = requestMap();
		} catch (Exception e) {
			result.e = e;
		}
		return result;
	}

	@Override
	protected void onPostExecute(MapTaskResult result) {
		deliverResult(result);
	}

	protected void deliverResult(MapTaskResult result) {
		super.onPostExecute(result);
		if (callback != null) {
			callback.onResult(result.e, result.map);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (callback != null) {
			callback.onBegin();
		}
	}

	class MapTaskResult {
		Exception e;
		Map<String, String> map;
	}

	public static interface MapCallback {
		void onResult(Exception error, Map<String, String> map);

		void onBegin();
	}

}
