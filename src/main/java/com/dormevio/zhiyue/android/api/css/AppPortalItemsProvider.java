/*
 * Loads the portal mix feed under a CachedLoader policy. Each getAppClipList call builds a fresh
 * AppPortalItemsTask bound to this provider, which fetches through the api client and reads or
 * writes portalCache. saveAppPortalItems writes that same cache directly, so text saved here is
 * what the task's store read returns.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.storage.file.AppPortalItemsStorage;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.IOException;

import org.apache.http.HttpException;

public class AppPortalItemsProvider {
	private final SystemManagers systemManagers;
	/**
	 * Package-visible so AppPortalItemsTask can reach the client for fetching and JSON parsing.
	 */
	ZhiyueApiClient api;
	final AppPortalItemsStorage portalCache;

	public AppPortalItemsProvider(SystemManagers systemManagers,
			ZhiyueApiClient api) {
		this.systemManagers = systemManagers;
		this.api = api;
		this.portalCache = new AppPortalItemsStorage(
				new AppPortalItemsCacheConfig(this, systemManagers));
	}

	public void saveAppPortalItems(String content) throws IOException {
		this.portalCache.saveAppPortalItems(content);
	}

	public MixFeedBvo getAppClipList(CachedLoader.LoadPolicy policy, String offset,
			boolean withChildren, boolean fetchRecommendIfPossible,
			String cityId, String scene) throws ApiException, HttpException,
			ApiResponseException, IOException {
		Logger.debug("AppPortalItemsNewProvider", "getAppClipList " + policy);
		// The cast relies on the task's parse producing the MixFeedBvo from parseMixFeedBvo.
		return (MixFeedBvo) new AppPortalItemsTask(this, systemManagers,
				offset, withChildren, fetchRecommendIfPossible, cityId, scene)
				.load(policy);
	}
}
