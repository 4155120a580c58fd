/*
 * Loads one topic's posts for a user as VoArticles: the same fetchFansList call as UserPostsTask
 * but with topicId in the third place, parsed by parseVoArticles, with the raw text stored per uid
 * and topic.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.VoArticles;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.IOException;

import org.apache.http.HttpException;

class UserTopicPostsTask extends CachedLoader {
	final UserPostsProvider provider;
	final String uid;
	final String offset;
	final String topicId;
	final String source;

	UserTopicPostsTask(UserPostsProvider provider, SystemManagers m,
			String uid, String offset, String topicId, String source) {
		super(m);
		this.provider = provider;
		this.uid = uid;
		this.offset = offset;
		this.topicId = topicId;
		this.source = source;
	}

	@Override
	protected Object parse(String content) throws ApiException {
		return fetchArticles(content);
	}

	@Override
	protected String fetchFromNetwork() throws HttpException {
		return provider.api.fetchFansList(uid, offset, topicId, source);
	}

	protected VoArticles fetchArticles(String content) throws ApiException {
		return provider.api.getJsonParser().parseVoArticles(content);
	}

	@Override
	protected void storeContent(String content) throws IOException {
		// Stores under a uid-and-topic entry, kept apart from UserPostsTask's per-uid store.
		provider.postsCache.saveUserPosts(uid + "-" + topicId, content);
	}

	@Override
	protected String readFromStore() throws IOException {
		// Reads the same combined entry name, e.g. uid "7" and topic "3" give "7-3"; a null
		// topicId gives "7-null".
		return provider.postsCache.loadUserPosts(uid + "-" + topicId);
	}

	@Override
	protected String getStoreKey() {
		// Same key form as UserPostsTask, so a topic load and a full load at one offset share a
		// key, e.g. "posts-0".
		return "posts-" + offset;
	}
}
