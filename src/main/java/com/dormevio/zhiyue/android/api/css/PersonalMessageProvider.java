/*
 * Front end for the user's personal messages. It holds the API client and a MessageCache rooted by
 * PersonalMessageListCacheConfig. Each call builds a fresh CommentMessageLoader or
 * Message2MeLoader that shares this cache, then runs it with the caller's policy. The two loaders
 * store under different keys, "comment" and "message", so both lists can stay cached for the same
 * user.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.api.storage.file.MessageCache;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.personal.CommentMessageListBvo;
import com.dormevio.zhiyue.android.model.meta.personal.Message2MeListBvo;

import java.io.IOException;

import org.apache.http.HttpException;

public class PersonalMessageProvider {

	final SystemManagers systemManagers;
	ZhiyueApiClient apiClient;
	final MessageCache messageCache;

	public PersonalMessageProvider(SystemManagers systemManagers, ZhiyueApiClient apiClient) {
		this.systemManagers = systemManagers;
		this.apiClient = apiClient;
		// The config receives this provider while the constructor runs, after the other fields are
		// set.
		messageCache = new MessageCache(new PersonalMessageListCacheConfig(this, systemManagers));
	}

	public CommentMessageListBvo getCommentMessages(CachedLoader.LoadPolicy policy, String next, int skip, String userId) throws ApiException,
			HttpException, IOException, ApiResponseException {
		// The skip argument is passed as the loader's page, so skip 2 is sent as "2".
		return (CommentMessageListBvo) new CommentMessageLoader(this, systemManagers, next, skip, userId).load(policy);
	}
	
	public Message2MeListBvo getMessage2Me(CachedLoader.LoadPolicy policy, String next, int skip, String userId) throws ApiException,
	HttpException, IOException, ApiResponseException {
		// Works the same way as getCommentMessages but returns a Message2MeListBvo. The cast
		// matches what Message2MeLoader.parse returns.
		return (Message2MeListBvo) new Message2MeLoader(this, systemManagers, next, skip, userId).load(policy);
	}
	
}
