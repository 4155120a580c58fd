/*
 * Loads the blocked-user list for a ContribProvider. The fetch goes through
 * owner.apiClient.fetchContribRemark with offset and token, and the JSON is parsed into a
 * BlockedUserList. The raw content is kept in owner.contribCache's blocked-user slot.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.BlockedUserList;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * 屏蔽用户列表
 */
class BlockedUserTask extends CachedLoader {

	final ContribProvider owner;
	final String offset;
	final String token;

	BlockedUserTask(ContribProvider owner, SystemManagers storage,
			String offset, String token) {
		super(storage);
		this.owner = owner;
		this.offset = offset;
		this.token = token;
	}

	@Override
	protected Object parse(String content) throws ApiException {
		return parseBlockedUsers(content);
	}

	@Override
	protected String fetchFromNetwork() throws HttpException {
		return owner.apiClient.fetchContribRemark(offset, token);
	}

	protected BlockedUserList parseBlockedUsers(String content) throws ApiException {
		return owner.apiClient.getJsonParser().parseBlockedUserList(content);
	}

	@Override
	protected void storeContent(String content) throws IOException {
		// Neither offset nor token is passed, so every page shares one cached entry. The same
		// holds for readFromStore and the constant store key.
		owner.contribCache.saveBlockedUser(content);
	}

	@Override
	protected String readFromStore() throws IOException {
		return owner.contribCache.getBlockedUser();
	}

	@Override
	protected String getStoreKey() {
		return "blocked-user";
	}

}
