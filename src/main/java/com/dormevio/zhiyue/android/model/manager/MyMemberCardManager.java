/*
 * Forwards join and leave requests for a shop's membership to the API client and returns the
 * server's ActionMessage as is. Nothing is held, so every call reaches the server.
 */
package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;

import org.apache.http.HttpException;

/**
 * The user's member cards: join or leave a shop's members.
 */
public class MyMemberCardManager {

	final ZhiyueApiClient zhiyueApi;

	public MyMemberCardManager(ZhiyueApiClient zhiyueApi) {
		this.zhiyueApi = zhiyueApi;
	}

	public ActionMessage orderJoinMember(String itemId) throws HttpException, ApiException {
		return zhiyueApi.orderJoinMember(itemId);
	}

	public ActionMessage orderRemoveMember(String itemId) throws HttpException, ApiException {
		return zhiyueApi.orderRemoveMember(itemId);
	}
}
