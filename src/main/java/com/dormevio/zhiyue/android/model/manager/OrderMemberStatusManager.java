/*
 * Asks the server for the member status of a list of ids and keeps each answer as a Status under
 * its id, so get can read the last known status later without a request. Entries are only added or
 * replaced, never removed.
 */
package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpException;

/**
 * The member status of the user in shops by id, as last queried.
 */
public class OrderMemberStatusManager {

	public static class Status {
		final String status;

		public Status(String status) {
			this.status = status;
		}

		public String getStatus() {
			return status;
		}
	}

	final ZhiyueApiClient zhiyueApi;
	final Map<String, Status> statuses = new HashMap<String, Status>();

	public OrderMemberStatusManager(ZhiyueApiClient zhiyueApi) {
		this.zhiyueApi = zhiyueApi;
	}

	public Map<String, String> query(List ids) throws HttpException, ApiException {
		// A null map leaves the held statuses unchanged and is returned as is.
		Map<String, String> map = zhiyueApi.queryMemberStatus(ids);
		if (map != null) {
			for (Map.Entry<String, String> entry : map.entrySet()) {
				statuses.put(entry.getKey(), new Status(entry.getValue()));
			}
		}
		return map;
	}

	public Status get(String id) {
		return statuses.get(id);
	}
}
