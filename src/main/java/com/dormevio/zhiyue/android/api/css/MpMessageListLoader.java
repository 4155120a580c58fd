/*
 * Loads a page of one message thread's list by overriding CachedLoader's hooks. page, size, skip
 * and mpId go to the API client, whose JSON parser builds an MpMessageListBvo. The raw text is
 * cached in MpCache by mpId and userId. MpMessageProvider.saveMpMessageList writes that same pair
 * of arguments.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.MpMessageListBvo;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.IOException;

import org.apache.http.HttpException;

class MpMessageListLoader extends CachedLoader {

	final MpMessageProvider owner;
	final String page;
	final String size;
	final int skip;
	/**
	 * Used only for caching, so each user's copy of a thread list is stored under a different
	 * argument pair.
	 */
	final String userId;
	final String mpId;

	MpMessageListLoader(MpMessageProvider owner, SystemManagers managers, String page, String size,
			int skip, String mpId, String userId) {
		super(managers);
		this.owner = owner;
		this.page = page;
		this.size = size;
		this.skip = skip;
		this.mpId = mpId;
		this.userId = userId;
	}

	@Override
	protected Object parse(String content) throws ApiException {
		return parseMpMessageList(content);
	}

	@Override
	protected String fetchFromNetwork() throws HttpException {
		// page and size are strings while skip is an int, in the order the API client expects
		// them.
		return owner.apiClient.fetchMpStatus(page, size, skip, mpId);
	}

	protected MpMessageListBvo parseMpMessageList(String content)
			throws ApiException {
		return owner.apiClient.getJsonParser().parseMpMessageListBvo(content);
	}

	@Override
	protected void storeContent(String content) throws IOException {
		// Uses the same mpId and userId pair as readFromStore and as
		// MpMessageProvider.saveMpMessageList.
		owner.messageCache.saveMpList(mpId, content, userId);
	}

	@Override
	protected String readFromStore() throws IOException {
		return owner.messageCache.getMpList(mpId, userId);
	}

	@Override
	protected String getStoreKey() {
		// Stays the same for every thread, while the entry itself is addressed by mpId and userId
		// in the cache calls.
		return "MpListProvider";
	}

}
