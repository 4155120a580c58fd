package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.model.meta.chatting.DiscoverUsers;

import org.apache.http.HttpException;

/**
 * The members of a public account (mp) clip.
 */
public class MpMembersManager {

	final ZhiyueApiClient zhiyueApi;

	public MpMembersManager(ZhiyueApiClient zhiyueApi) {
		this.zhiyueApi = zhiyueApi;
	}

	/**
	 * The first page without users, else the next page appended to users.
	 */
	public DiscoverUsers load(String clipId, DiscoverUsers users, String pageSize) throws HttpException, ApiException {
		if (users == null) {
			return zhiyueApi.fetchDiscoverUsers(clipId, "0", pageSize);
		}
		DiscoverUsers more = zhiyueApi.fetchDiscoverUsers(clipId, users.getNext(), pageSize);
		if (more != null && more.getItems() != null) {
			users.getItems().addAll(more.getItems());
			users.setNext(more.getNext());
		}
		return users;
	}
}
