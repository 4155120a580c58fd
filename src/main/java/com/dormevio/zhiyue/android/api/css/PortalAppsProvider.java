/*
 * Front end for portal apps. It holds the API client and a PortalCache rooted by
 * PortalCacheConfig, and that cache holds both portal listings and bookmarks. Listing, bookmark
 * and combined portal reads each build a fresh loader and run it with the caller's policy. App
 * search goes straight to the API client with no caching, and saveBookmarkApps writes bookmark
 * JSON into the cache that BookmarkAppsLoader reads.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.api.storage.file.PortalCache;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.app.AppInfo;
import com.dormevio.zhiyue.android.model.meta.app.BookmarkApps;
import com.dormevio.zhiyue.android.model.meta.app.PortalAll;
import com.dormevio.zhiyue.android.model.meta.app.PortalApps;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpException;

/**
 * 应用剪贴板
 */
public class PortalAppsProvider {

	private final SystemManagers systemManagers;
	ZhiyueApiClient apiClient;
	final PortalCache portalCache;

	public PortalAppsProvider(SystemManagers systemManagers, ZhiyueApiClient apiClient) {
		this.systemManagers = systemManagers;
		this.apiClient = apiClient;
		// The config receives this provider while the constructor runs, after the other fields are
		// set.
		portalCache = new PortalCache(new PortalCacheConfig(this, systemManagers));
	}

	/**
	 * 获取所有的app/queryStr
	 * 
	 * @throws UnsupportedEncodingException 
	 */
	public List<AppInfo> searchApp(String cityId, String queryStr) throws HttpException, ApiException, UnsupportedEncodingException {
		// Search results are not cached, so every search is a network request.
		String rawData = apiClient.fetchContribList(cityId, queryStr);
		// A null response gives null rather than an empty list, so callers must check for null.
		if (rawData != null) {
			return apiClient.getJsonParser().parseAppInfoList(rawData);
		}
		return null;
	}

	/**
	 * 获取PortalApps 数据
	 * @param policy 加载策略
	 * @return PortalApps
	 * @throws HttpException
	 * @throws ApiException
	 * @throws ApiResponseException
	 * @throws IOException
	 */
	public PortalApps getPortalApps(CachedLoader.LoadPolicy policy, String offset, String category) throws ApiException, HttpException,
			ApiResponseException, IOException {
		
		Logger.debug("AppClipProvider", "getPortalApps " + policy);
		// The cast matches PortalAppsLoader.parse, which returns PortalApps.
		return (PortalApps) new PortalAppsLoader(this, systemManagers, offset, category).load(policy);
	}

	/**
	 * 获取书签数据
	 * @throws IOException
	 * @throws ApiResponseException
	 * @throws ApiException
	 * @throws HttpException
	 */
	public BookmarkApps getBookmarkApps(CachedLoader.LoadPolicy policy) throws IOException, ApiResponseException, ApiException, HttpException {
		
		Logger.debug("AppClipProvider", "getBookmarkApps " + policy);
		// The cast matches BookmarkAppsLoader.parse, which returns BookmarkApps.
		return (BookmarkApps) new BookmarkAppsLoader(this, systemManagers).load(policy);
	}
	
	/**
	 * 保存书签数据
	 * @throws IOException
	 */
	public void saveBookmarkApps(String json) throws IOException {
		// The JSON is stored as given, without parsing. A later getBookmarkApps that reads the
		// store parses it then.
		portalCache.saveBookmarkApps(json);
	}
	
	public PortalAll getPortalAll(CachedLoader.LoadPolicy policy) throws ApiResponseException, IOException, HttpException, ApiException {
		Logger.debug("AppClipProvider", "getBookmarkApps " + policy);
		// The cast relies on PortalAllLoader producing a PortalAll.
		return (PortalAll) new PortalAllLoader(this, systemManagers).load(policy);
	}
	
}
