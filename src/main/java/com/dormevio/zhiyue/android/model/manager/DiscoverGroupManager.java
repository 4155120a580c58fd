package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.model.meta.chatting.GroupMetas;

import org.apache.http.HttpException;

/**
 * The groups shown in discover, loaded page by page in one sort order.
 */
public class DiscoverGroupManager {

	static final String PAGE_SIZE = "20";

	final ZhiyueApiClient zhiyueApi;
	final String sort;
	GroupMetas groups;
	int page;

	public DiscoverGroupManager(ZhiyueApiClient zhiyueApi, String sort) {
		this.zhiyueApi = zhiyueApi;
		this.sort = sort;
	}

	public GroupMetas getGroups() {
		return groups;
	}

	/**
	 * Loads the next page and appends it; returns the number of groups added.
	 */
	public int queryMore() throws HttpException, ApiException {
		GroupMetas more = zhiyueApi.getGroupMetas(sort, String.valueOf(page), PAGE_SIZE);
		if (more == null || more.getItems() == null) {
			return 0;
		}
		page++;
		if (groups == null) {
			groups = more;
		} else {
			groups.getItems().addAll(more.getItems());
		}
		return more.getItems().size();
	}
}
