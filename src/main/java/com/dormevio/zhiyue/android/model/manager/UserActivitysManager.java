/*
 * Caches a user's activity lists in memory, one per user and type, under the key
 * "useractivities_<userId>_<type>". loadUserActivitiesNew returns a non-empty cached list or
 * fetches from cursor 0 and caches non-empty results. loadUserActivitiesMore fetches the page
 * after the cached list's long next cursor and appends it to the cached list.
 */
package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.ApiClient;
import com.dormevio.zhiyue.android.api.model.meta.ItemTypeMetas;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.HttpException;

/**
 * 用户行为缓存
 */
public class UserActivitysManager {

	/**
	 * Keyed by the string from key(), so each user and type pair has at most one entry.
	 */
	Map<String, ItemTypeMetas> activitiesCache = new TreeMap<String, ItemTypeMetas>();
	ApiClient zhiyueApi;

	public UserActivitysManager(ApiClient zhiyueApi) {
		this.zhiyueApi = zhiyueApi;
	}

	public ItemTypeMetas loadUserActivitiesNew(String userId, String type, int limit) throws HttpException,
			ApiException, ApiResponseException, IOException {
		ItemTypeMetas itemTypeMetas = getActivities(userId, type);
		if (itemTypeMetas != null && itemTypeMetas.size() > 0)
			return itemTypeMetas;
		ItemTypeMetas itemTypeMetas2 = zhiyueApi.getUserActivities(userId, type, 0L, limit);
		if (itemTypeMetas2 != null && itemTypeMetas2.size() > 0) {
			putActivities(userId, type, itemTypeMetas2);
		}
		// An empty or null result is returned but not cached, so the next call fetches again.
		return itemTypeMetas2;
	}

	public int loadUserActivitiesMore(String userId, String type, int limit) throws HttpException, IOException,
			ApiException, ApiResponseException {
		ItemTypeMetas itemTypeMetas = getActivities(userId, type);
		// With nothing cached, this does a first load instead and returns 0 whatever that load
		// brought.
		if (itemTypeMetas == null) {
			this.loadUserActivitiesNew(userId, type, limit);
			return 0;
		}
		// A next cursor of 0 or below means no further pages.
		if (itemTypeMetas.getLongNext() <= 0) {
			return 0;
		}
		ItemTypeMetas itemTypeMetas2 = zhiyueApi.getUserActivities(userId, type, itemTypeMetas.getLongNext(), limit);
		// Items are appended to the cached object in place and its cursor is replaced. The return
		// value is the total cached size, not the page size: 20 cached plus 10 fetched gives 30.
		ItemTypeMetas itemTypeMetas3 = getActivities(userId, type);
		if (itemTypeMetas2 != null) {
			itemTypeMetas3.getItems().addAll(itemTypeMetas2.getItems());
			itemTypeMetas3.setNext(itemTypeMetas2.getNext());
			putActivities(userId, type, itemTypeMetas3);
		}
		return itemTypeMetas3 != null ? itemTypeMetas3.size() : 0;
	}

	public ItemTypeMetas getActivities(String userId, String type) {
		if (StringUtils.isBlank(key(userId, type))) {
			return null;
		}
		return activitiesCache.get(key(userId, type));
	}

	public void putActivities(String userId, String type, ItemTypeMetas itemTypeMetas) {
		if (StringUtils.isBlank(key(userId, type))) {
			return;
		}
		activitiesCache.put(key(userId, type), itemTypeMetas);
	}

	public void clean(String userId, String type) {
		if (StringUtils.isBlank(key(userId, type))) {
			return;
		}
		activitiesCache.remove(key(userId, type));
	}

	public void clear() {
		activitiesCache.clear();
	}

	private String key(String userId, String type) {
		// Null arguments become the text "null" in the key through string concatenation.
		return "useractivities_" + userId + "_" + type;
	}
}
