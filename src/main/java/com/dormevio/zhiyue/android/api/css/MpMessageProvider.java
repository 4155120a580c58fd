/*
 * Front end for one message thread. It holds the API client and an MpCache rooted by
 * MpMessageListCacheConfig, and stores session tasks and thread lists in that cache. List reads go
 * through MpMessageListLoader with the caller's policy, so they can use the cached copy. Fetching
 * a message, a thread detail or sending a sticker each builds a fresh loader run with REMOTE_ONLY,
 * and those loaders keep no copy.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.model.meta.MpMessageBvo;
import com.dormevio.zhiyue.android.api.model.meta.MpMessageListBvo;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.api.storage.file.MpCache;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.chatting.ChattingTasksWithDiscover;
import com.dormevio.zhiyue.android.model.meta.chatting.Sticker;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;

import java.io.IOException;

import org.apache.http.HttpException;

public class MpMessageProvider {

	final SystemManagers systemManagers;
	ZhiyueApiClient apiClient;
	final MpCache messageCache;

	public MpMessageProvider(SystemManagers systemManagers, ZhiyueApiClient apiClient) {
		this.systemManagers = systemManagers;
		this.apiClient = apiClient;
		// The config receives this provider while the constructor runs, after the other fields are
		// set.
		messageCache = new MpCache(new MpMessageListCacheConfig(this, systemManagers));
	}
	
	public void saveSession(String mpId,String json) throws IOException{
		// Writes the entry that getChattingTasks reads back with the same mpId.
		messageCache.saveMpTask(mpId, json);
	}
	
	public ChattingTasksWithDiscover getChattingTasks(String mpId) throws IOException, ApiException{
		String json = messageCache.getMpTask(mpId);
		
		// A blank or missing entry gives an empty ChattingTasksWithDiscover instead of null, so
		// callers need no null check. Otherwise the stored JSON is parsed.
		if (StringUtils.isBlank(json))
			return new ChattingTasksWithDiscover();
		
		return apiClient.getJsonParser().parseChattingTasksWithDiscover(json);
		
	}
	
	public void saveMpMessageList(final String mpId, final MpMessageListBvo mpMessageListBvo,
			String userId) throws ApiFormatException, IOException {

		// A null list writes nothing, so the entry already cached stays as it was.
		if (mpMessageListBvo != null) {
			// The list is turned back into JSON because the cache holds text. MpMessageListLoader
			// parses that text again on a later cached read.
			String json = JsonWriter.toJson(mpMessageListBvo);
			messageCache.saveMpList(mpId, json,userId);
		}
	}
	
	public MpMessageListBvo getMpMessageList(CachedLoader.LoadPolicy policy, String size, final String page,
			int skip, String userId, final String mpId) throws ApiException,
			HttpException, IOException, ApiResponseException {
		// size and page swap places here: this method takes size first, while the loader takes
		// page first.
		return (MpMessageListBvo) new MpMessageListLoader(this, systemManagers, page, size, skip, mpId,userId)
				.load(policy);
	}
	
	public MpMessageBvo getMpMessage(String text,String next, final String mpId) throws ApiResponseException, IOException, HttpException, ApiException {
		// Uses REMOTE_ONLY because MpTextMessageLoader has no stored copy to fall back on.
		return (MpMessageBvo) new MpTextMessageLoader(this, systemManagers, text, next, mpId).load(CachedLoader.LoadPolicy.REMOTE_ONLY);
	}

	public MpMessageBvo getMpMessageDetail(String terminal, int page, String next,
			final String mpId) throws ApiResponseException, IOException, HttpException, ApiException {
		// terminal becomes the loader's type value.
		return (MpMessageBvo) new MpMessageDetailLoader(this, systemManagers, terminal, page, next, mpId).load(CachedLoader.LoadPolicy.REMOTE_ONLY);
	}
	
	public MpMessageBvo sendStickerMessage(String next,final String mpId,Sticker sticker) throws HttpException, ApiResponseException, ApiException, IOException{
		// Sending a sticker is a request whose reply is parsed as an MpMessageBvo, so it is never
		// cached.
		return (MpMessageBvo)new StickerMessageLoader(this, systemManagers, next, mpId, sticker).load(CachedLoader.LoadPolicy.REMOTE_ONLY);
	}

}
