/*
 * Loads a user's posts as VoArticles through CachedLoader: fetchFansList gets uid, offset, a null
 * third argument and source, parse uses parseVoArticles, and the raw text is saved in and read
 * from postsCache under uid.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.VoArticles;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.IOException;

import org.apache.http.HttpException;

class UserPostsTask extends CachedLoader {
	final UserPostsProvider provider;
	final String uid;
	final String offset;
	/**
	 * Filled from the size argument of UserPostsProvider.getPosts.
	 */
	final String source;

	UserPostsTask(UserPostsProvider provider, SystemManagers m, String uid,
			String offset, String source) {
		super(m);
		this.provider = provider;
		this.uid = uid;
		this.offset = offset;
		this.source = source;
	}

	@Override
	protected Object parse(String content) throws ApiException {
		return fetchArticles(content);
	}

	@Override
	protected String fetchFromNetwork() throws HttpException {
		return provider.api.fetchFansList(uid, offset, null, source);
	}

	protected VoArticles fetchArticles(String content) throws ApiException {
		return provider.api.getJsonParser().parseVoArticles(content);
	}

	@Override
	protected void storeContent(String content) throws IOException {
		provider.postsCache.saveUserPosts(uid, content);
	}

	@Override
	protected String readFromStore() throws IOException {
		return provider.postsCache.loadUserPosts(uid);
	}

	@Override
	protected String getStoreKey() {
		// Changes with offset, e.g. "posts-0", while the stored entry is per uid only.
		return "posts-" + offset;
	}
}
