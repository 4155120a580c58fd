/*
 * Fetches a ClipItemPage from fetchFollowList with uid, offset, a null third argument and source,
 * and parses it with the client's JSON parser.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ClipItemPage;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * 远程读取喜欢的内容，不做本地缓存
 */
class UserLikedClipsRemoteTask extends CachedLoader {
	final ClipItemProvider provider;
	final String uid;
	final String offset;
	final String source;

	UserLikedClipsRemoteTask(ClipItemProvider provider, SystemManagers m,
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
		return provider.remoteApi.fetchFollowList(uid, offset, null, source);
	}

	protected ClipItemPage fetchClipPage(String content) throws ApiException {
		return provider.remoteApi.getJsonParser().parseClipItemPage(content);
	}

	/**
	 * Writes nothing, so responses from this task never reach the user-like store that the other
	 * liked-clip tasks share.
	 */
	@Override
	protected void storeContent(String content) throws IOException {
	}

	@Override
	protected String readFromStore() throws IOException {
		// Returns a fixed empty string instead of reading any entry.
		return "";
	}

	@Override
	protected String getStoreKey() {
		// Same key form as the other liked-clip tasks, e.g. offset "10" gives "liked-10".
		return "liked-" + offset;
	}
}
