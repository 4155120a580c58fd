/*
 * Loads a user's posts as VoArticles, all of them through UserPostsTask or one topic through
 * UserTopicPostsTask; both tasks share this provider's api client and postsCache. Only a first
 * page keeps the caller's cache policy.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.storage.file.UserPostsStorage;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.model.meta.VoArticles;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.IOException;

import org.apache.http.HttpException;

public class UserPostsProvider {
	private SystemManagers systemManagers;
	ZhiyueApiClient api;
	UserPostsStorage postsCache;

	public UserPostsProvider(SystemManagers systemManagers, ZhiyueApiClient api) {
		this.systemManagers = systemManagers;
		this.api = api;
		this.postsCache = new UserPostsStorage(new UserPostsCacheConfig(this,
				systemManagers));
	}

	public VoArticles getPosts(String uid, String offset, CachedLoader.LoadPolicy policy,
			String size) throws ApiException, HttpException,
			ApiResponseException, IOException {
		// The store keeps one entry per uid, not per offset: offset "20" is forced to REMOTE_ONLY,
		// while null or "0" keeps the given policy.
		if (offset != null && !offset.equals("0")) {
			policy = CachedLoader.LoadPolicy.REMOTE_ONLY;
		}
		// size fills the task's fifth parameter, which the task calls source and passes to
		// fetchFansList.
		return (VoArticles) new com.dormevio.zhiyue.android.api.css.UserPostsTask(
				this, systemManagers, uid, offset, size).load(policy);
	}

	public VoArticles getPostsFiltered(String uid, String offset,
			String topicId, CachedLoader.LoadPolicy policy, String size)
			throws ApiException, HttpException, ApiResponseException,
			IOException {
		// Same paging rule as getPosts: only null or "0" keeps the given policy.
		if (offset != null && !offset.equals("0")) {
			policy = CachedLoader.LoadPolicy.REMOTE_ONLY;
		}
		return (VoArticles) new com.dormevio.zhiyue.android.api.css.UserTopicPostsTask(
				this, systemManagers, uid, offset, topicId, size).load(policy);
	}
}
