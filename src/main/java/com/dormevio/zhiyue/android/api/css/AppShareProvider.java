/*
 * Loads the app's share settings as a SocialShare under a CachedLoader policy. Each
 * getShareShareApp call builds a new AppShareTask that fetches through this provider's api client
 * and keeps the raw response in shareCache, which the task also reads back.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.storage.file.AppShareStorage;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.model.meta.SocialShare;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.IOException;

import org.apache.http.HttpException;

public class AppShareProvider {
	private final SystemManagers systemManagers;
	ZhiyueApiClient api;
	final AppShareStorage shareCache;

	public AppShareProvider(SystemManagers systemManagers, ZhiyueApiClient api) {
		this.systemManagers = systemManagers;
		this.api = api;
		shareCache = new AppShareStorage(new AppShareCacheConfig(this,
				systemManagers));
	}

	public SocialShare getShareShareApp(CachedLoader.LoadPolicy policy)
			throws ApiException, HttpException, ApiResponseException,
			IOException {
        Logger.debug("AppShareAppProvider", "getAppShareText " + policy);
		// The cast relies on AppShareTask.parse returning the SocialShare from parseSocialShare.
		return (SocialShare) new AppShareTask(this, systemManagers)
				.load(policy);
	}
}
