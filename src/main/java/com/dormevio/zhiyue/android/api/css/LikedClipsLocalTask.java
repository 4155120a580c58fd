/*
 * Loads a user's liked clips as a ClipItemPage through CachedLoader: the network call is
 * fetchTcText with only the offset, while store reads and writes go through the provider's
 * user-like store under uid.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ClipItemPage;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.IOException;

import org.apache.http.HttpException;

class LikedClipsLocalTask extends CachedLoader {
	final ClipItemProvider provider;
	final String offset;
	final String uid;

	LikedClipsLocalTask(ClipItemProvider provider, SystemManagers m,
			String offset, String uid) {
		super(m);
		this.provider = provider;
		this.offset = offset;
		this.uid = uid;
	}

	@Override
	protected Object parse(String content) throws ApiException {
		return fetchClipPage(content);
	}

	@Override
	protected String fetchFromNetwork() throws HttpException {
		// uid is not sent, so the remote page depends on offset alone.
		return provider.remoteApi.fetchTcText(offset);
	}

	protected ClipItemPage fetchClipPage(String content) throws ApiException {
		return provider.remoteApi.getJsonParser().parseClipItemPage(content);
	}

	@Override
	protected void storeContent(String content) throws IOException {
		provider.store.saveUserLike(uid, content);
	}

	@Override
	protected String readFromStore() throws IOException {
		return provider.store.loadUserLike(uid);
	}

	@Override
	protected String getStoreKey() {
		// The key varies with offset, e.g. "liked-20", though the stored entry does not: every
		// offset shares the one entry for uid.
		return "liked-" + offset;
	}
}
