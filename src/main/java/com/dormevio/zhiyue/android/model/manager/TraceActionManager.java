package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.utils.auth.AuthRequest;

/**
 * Orders the traced user actions: each request sent gets a stamp later than the one before.
 */
public class TraceActionManager {

	final ZhiyueApiClient zhiyueApi;
	long lastStamp;

	public TraceActionManager(ZhiyueApiClient zhiyueApi) {
		this.zhiyueApi = zhiyueApi;
	}

	public synchronized AuthRequest upDataTraceActionStamp(AuthRequest request) {
		if (request.timestamp <= lastStamp) {
			request.timestamp = lastStamp + 1;
		}
		lastStamp = request.timestamp;
		return request;
	}
}
