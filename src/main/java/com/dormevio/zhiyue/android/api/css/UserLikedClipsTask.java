/*
 * Loads liked clips as a ClipItemPage: the network text comes from fetchRecommendList with uid,
 * offset, a null third argument and source, and is saved in and read from the provider's user-like
 * store under uid.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ClipItemPage;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * 读取用户喜欢的内容
 */
class UserLikedClipsTask extends CachedLoader {
	final ClipItemProvider provider;
	final String uid;
	final String offset;
	final String source;

	UserLikedClipsTask(ClipItemProvider provider, SystemManagers m,
			String uid, String offset, String source) {
		super(m);
		this.provider = provider;
		this.uid = uid;
		this.offset = offset;
		this.source = source;
	}

	@Override
	protected Object parse(String content) throws ApiException {
		return fetchClipPage(content);
	}

	@Override
	protected String fetchFromNetwork() throws HttpException {
		return provider.remoteApi.fetchRecommendList(uid, offset, null, source);
	}

	protected ClipItemPage fetchClipPage(String content) throws ApiException {
		return provider.remoteApi.getJsonParser().parseClipItemPage(content);
	}

	@Override
	protected void storeContent(String content) throws IOException {
		// Writes the same per-uid entry as LikedClipsLocalTask, so whichever task wrote last
		// decides what the other reads back for that uid.
		provider.store.saveUserLike(uid, content);
	}

	@Override
	protected String readFromStore() throws IOException {
		return provider.store.loadUserLike(uid);
	}

	@Override
	protected String getStoreKey() {
		// The offset is in the key, e.g. "liked-0", but not in the stored entry.
		return "liked-" + offset;
	}
}
