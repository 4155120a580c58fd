/*
 * Gives access to cover data, backed by a HistoryCache rooted in the covers cache folder.
 * getCoverList runs CoverListTask through loadRemoteFirst. getCover runs CoverTask with
 * REMOTE_ONLY, and that task stores and reads nothing locally.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.api.storage.file.HistoryCache;
import com.dormevio.zhiyue.android.api.model.meta.CoverBvo;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpException;

public class CoverProvider {
	/**
	 * Not final, unlike coverCache. Both tasks read it through their owner reference each time
	 * they fetch or parse.
	 */
	ZhiyueApiClient apiClient;
	final HistoryCache coverCache;

	private final SystemManagers systemManagers;

	public CoverProvider(SystemManagers systemManagers,
			ZhiyueApiClient apiClient) {
		this.systemManagers = systemManagers;
		this.apiClient = apiClient;
		coverCache = new HistoryCache(
				new CoverCacheDirProvider(this, systemManagers));
	}

	public List<CoverBvo> getCoverList() throws ApiException, HttpException,
			ApiResponseException, IOException {
		return (List<CoverBvo>) new CoverListTask(this, systemManagers)
				.loadRemoteFirst();
	}

	public CoverBvo getCover() throws ApiException, HttpException,
			ApiResponseException, IOException {
		return (CoverBvo) new CoverTask(this, systemManagers).load(CachedLoader.LoadPolicy.REMOTE_ONLY);
	}
}
