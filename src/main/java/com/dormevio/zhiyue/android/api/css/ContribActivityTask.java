/*
 * Loads the contribution activity message list for a ContribProvider. It fetches through
 * fetchContribActivity with offset and three extra values, parses the result into a
 * ContribMessageListBvo, and caches the raw response in owner.contribCache's activity slot.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ContribMessageListBvo;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * 投稿活动列表
 */
class ContribActivityTask extends CachedLoader {

	final ContribProvider owner;
	final String offset;
	final String extra;
	final String extra2;
	final String extra3;

	ContribActivityTask(ContribProvider owner, SystemManagers storage,
			String offset, String extra, String extra2, String extra3) {
		super(storage);
		this.owner = owner;
		this.offset = offset;
		this.extra = extra;
		this.extra2 = extra2;
		this.extra3 = extra3;
	}

	@Override
	protected Object parse(String content) throws ApiException {
		return parseContribMessages(content);
	}

	@Override
	protected String fetchFromNetwork() throws HttpException {
		return owner.apiClient.fetchContribActivity(offset, extra, extra2,
				extra3);
	}

	protected ContribMessageListBvo parseContribMessages(String content)
			throws ApiException {
		return owner.apiClient.getJsonParser().parseContribMessageListBvo(content);
	}

	@Override
	protected void storeContent(String content) throws IOException {
		// storeContent and readFromStore pass none of the request fields, so the cached entry does
		// not tell different offsets or extra values apart. getStoreKey is likewise a constant.
		owner.contribCache.saveActivity(content);
	}

	@Override
	protected String readFromStore() throws IOException {
		return owner.contribCache.getActivity();
	}

	@Override
	protected String getStoreKey() {
		return "contrib-activity";
	}
}
